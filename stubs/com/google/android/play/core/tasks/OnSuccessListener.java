package com.google.android.play.core.tasks;

/**
 * Stand-in for Play Core, which is not served here: told when a task succeeds.
 */
public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
