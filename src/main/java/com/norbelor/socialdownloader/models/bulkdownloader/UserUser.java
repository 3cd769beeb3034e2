package com.norbelor.socialdownloader.models.bulkdownloader;

/**
 * A user found by the bulk downloader's search.
 */
public final class UserUser {
    /**
     * pk is kept as a String, not a number.
     */
    public String pk;
    public String username;
    public String full_name;
    public String profile_pic_url;
    public boolean is_private;
    public boolean is_verified;
}
