package com.norbelor.socialdownloader.models.bulkdownloader;

/**
 * A user found by the bulk downloader's search.
 */
public final class UserUser {
    public String username;
    public boolean is_verified;
}
