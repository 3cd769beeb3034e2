/*
 * Holds the owner's username, which stays null until set.
 */
package com.norbelor.socialdownloader.models.storymodels;

/**
 * A post's owner.
 */
public final class ModelOwner {
    private String username;

    public String getUsername() {
        return username;
    }
}
