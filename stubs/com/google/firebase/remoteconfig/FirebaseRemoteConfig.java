package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config (not served): the cache of the active config and the
 * executor its tasks continue on, and the activation step that answers whether the config was
 * written as the active one.
 */
public final class FirebaseRemoteConfig {
    public final ConfigCacheClient activatedConfigsCache;
    public final Executor executor;

    public FirebaseRemoteConfig(ConfigCacheClient activatedConfigsCache, Executor executor) {
        this.activatedConfigsCache = activatedConfigsCache;
        this.executor = executor;
    }

    public boolean processActivatePutTask(Task<ConfigContainer> putTask) {
        return putTask.isSuccessful() && putTask.getResult() != null;
    }
}
