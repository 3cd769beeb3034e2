package com.norbelor.socialdownloader.models.storymodels;

/**
 * One user in the stories tray: the user, the owner, and how many stories they have.
 */
public final class ModelUsrTray {
    private Person user;
    private Person owner;
    private int media_count;

    public Person getUser() {
        return user;
    }

    public Person getOwner() {
        return owner;
    }

    public int getMedia_count() {
        return media_count;
    }

    /** A tray user's names and picture. */
    public static final class Person {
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
