package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

/**
 * Stand-in for Remote Config's activation step (not served): answers whether the config was
 * written as the active one.
 */
public final class aux_2 implements Continuation<ConfigContainer, Boolean> {
    public final FirebaseRemoteConfig config;

    public aux_2(FirebaseRemoteConfig config) {
        this.config = config;
    }

    @Override
    public Boolean then(Task<ConfigContainer> task) {
        return task.isSuccessful() && task.getResult() != null;
    }
}
