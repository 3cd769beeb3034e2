package com.norbelor.socialdownloader.models;

import android.net.Uri;

/**
 * One story in a grid: whose it is and where its photo or video is.
 */
public final class WAStoryModel {
    private final String name;
    private final Uri uri;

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
