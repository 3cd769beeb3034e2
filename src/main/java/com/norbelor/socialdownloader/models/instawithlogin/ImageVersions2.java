/*
 * Wraps the candidate list of an Item's image_versions2 object; the getter returns it unchanged.
 */
package com.norbelor.socialdownloader.models.instawithlogin;

import java.util.List;

/**
 * A photo's sizes, largest first.
 */
public final class ImageVersions2 {
    private List<Candidate> candidates;

    public List<Candidate> getCandidates() {
        return candidates;
    }
}
