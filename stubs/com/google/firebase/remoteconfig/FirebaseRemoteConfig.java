package com.google.firebase.remoteconfig;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;

import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config (not served): the cache of the active config and the
 * executor its tasks continue on.
 */
public final class FirebaseRemoteConfig {
    public final ConfigCacheClient activatedConfigsCache;
    public final Executor executor;

    public FirebaseRemoteConfig(ConfigCacheClient activatedConfigsCache, Executor executor) {
        this.activatedConfigsCache = activatedConfigsCache;
        this.executor = executor;
    }
}
