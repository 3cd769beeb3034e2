package com.norbelor.socialdownloader.models.instawithlogin;

/**
 * One photo size's address.
 */
public final class Candidate {
    /**
     * Only the address of a size is kept.
     */
    private String url;

    public String geturl() {
        return url;
    }
}
