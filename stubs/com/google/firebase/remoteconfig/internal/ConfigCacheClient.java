package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Remote Config's ConfigCacheClient (not served): the store of one config, here in
 * memory.
 */
public final class ConfigCacheClient {
    private ConfigContainer container;

    /**
     * Keeps the config and gives it back as the task's result.
     */
    public Task<ConfigContainer> put(ConfigContainer container) {
        this.container = container;
        return Tasks.forResult(container);
    }
}
