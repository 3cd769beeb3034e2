package com.google.firebase.remoteconfig.internal;

import java.util.Date;

/**
 * Stand-in for Remote Config's ConfigContainer (not served): a config and when it was fetched.
 */
public final class ConfigContainer {
    public final Date fetchTime;

    public ConfigContainer(Date fetchTime) {
        this.fetchTime = fetchTime;
    }
}
