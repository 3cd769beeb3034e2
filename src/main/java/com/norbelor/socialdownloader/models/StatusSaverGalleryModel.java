package com.norbelor.socialdownloader.models;

import android.net.Uri;

/**
 * One saved status file: its label, its uri, its path and its file name.
 */
public final class StatusSaverGalleryModel {
    private final String name;
    private final Uri uri;
    private final String path;
    private final String filename;

    /**
     * name and filename are kept but have no getters; only uri and path are read.
     */
    public StatusSaverGalleryModel(String name, Uri uri, String path, String filename) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.filename = filename;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }
}
