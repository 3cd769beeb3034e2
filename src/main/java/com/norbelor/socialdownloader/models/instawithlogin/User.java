/*
 * Holds the owner's username, which stays null if never set.
 */
package com.norbelor.socialdownloader.models.instawithlogin;

/**
 * A post's owner.
 */
public final class User {
    private String username;

    public String getUsername() {
        return username;
    }
}
