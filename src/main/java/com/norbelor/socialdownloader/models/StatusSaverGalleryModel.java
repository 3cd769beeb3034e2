package com.norbelor.socialdownloader.models;

import android.net.Uri;

/**
 * One saved status file: its title, address, path and file name.
 */
public final class StatusSaverGalleryModel {
    private final String name;
    private final Uri uri;
    private final String path;
    private final String filename;

    public StatusSaverGalleryModel(String name, Uri uri, String path, String filename) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.filename = filename;
    }

    public String getPath() {
        return path;
    }
}
