package com.norbelor.socialdownloader.models.storymodels;

/**
 * One size of a photo.
 */
public final class ModelDispRes {
    /**
     * This size's address; null when the JSON lacks src.
     */
    private String src;

    public String getSrc() {
        return src;
    }
}
