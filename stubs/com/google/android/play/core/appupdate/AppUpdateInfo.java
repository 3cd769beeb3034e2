package com.google.android.play.core.appupdate;

/**
 * Stand-in for Play Core, which is not served here: what the store says of an update.
 */
public final class AppUpdateInfo {
}
