package com.google.android.play.core.tasks;

/**
 * Stand-in for Play Core, which is not served here: told when a task fails.
 */
public interface OnFailureListener {
    void onFailure(Exception e);
}
