package com.norbelor.socialdownloader.models;

import android.net.Uri;

/**
 * One status file that the app can read: its name and where it is.
 */
public final class WAStoryModel {
    private final String name;
    private final Uri uri;

    /**
     * A file uri for saved statuses, a web address for Facebook stories.
     */
    public WAStoryModel(String name, Uri uri) {
        this.name = name;
        this.uri = uri;
    }

    public String getName() {
        return name;
    }

    public Uri getUri() {
        return uri;
    }
}
