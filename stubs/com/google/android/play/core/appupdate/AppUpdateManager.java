package com.google.android.play.core.appupdate;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for Play Core, which is not served here: the update check fails, as it does on a
 * device without the Play Store.
 */
public final class AppUpdateManager {
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(null, new IllegalStateException("The Play Store app is not installed."));
    }
}
