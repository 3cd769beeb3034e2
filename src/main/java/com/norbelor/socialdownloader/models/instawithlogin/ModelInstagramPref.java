/*
 * Immutable pair of a user id and a session id, fixed in the constructor and read through the two
 * getters. Both are kept exactly as passed, null included, with no checks.
 */
package com.norbelor.socialdownloader.models.instawithlogin;

/**
 * The stored Instagram login: the user's id and session.
 */
public final class ModelInstagramPref {
    private final String PREFERENCE_USERID;
    private final String PREFERENCE_SESSIONID;

    public ModelInstagramPref(String userId, String sessionId) {
        this.PREFERENCE_USERID = userId;
        this.PREFERENCE_SESSIONID = sessionId;
    }

    public String getPREFERENCE_USERID() {
        return PREFERENCE_USERID;
    }

    public String getPREFERENCE_SESSIONID() {
        return PREFERENCE_SESSIONID;
    }
}
