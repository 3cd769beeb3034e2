package com.norbelor.socialdownloader.models.storymodels;

/**
 * One entry of Instagram's story tray: the reel's id, how many stories it holds, and its user
 * (or, for some reels, its owner).
 */
public final class ModelUsrTray {
    private String id;
    /**
     * 0 when the answer lacks media_count.
     */
    private int media_count;
    /**
     * A reel fills either user or owner, so read the other one when this is null.
     */
    private TrayUser user;
    private TrayUser owner;

    public String getId() {
        return id;
    }

    public int getMedia_count() {
        return media_count;
    }

    public TrayUser getUser() {
        return user;
    }

    public TrayUser getOwner() {
        return owner;
    }

    /** A tray entry's user or owner. */
    public static final class TrayUser {
        private String username;
        private String full_name;
        private String profile_pic_url;

        public String getUsername() {
            return username;
        }

        public String getFull_name() {
            return full_name;
        }

        public String getProfile_pic_url() {
            return profile_pic_url;
        }
    }
}
