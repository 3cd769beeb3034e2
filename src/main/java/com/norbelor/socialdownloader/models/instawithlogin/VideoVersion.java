package com.norbelor.socialdownloader.models.instawithlogin;

/**
 * One video version's address.
 */
public final class VideoVersion {
    /**
     * Matches the JSON key url by name; null when the key is absent.
     */
    private String url;

    public String geturl() {
        return url;
    }
}
