package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads (AdMob), which is not served here: one mediation adapter's state.
 */
public interface AdapterStatus {
    String getDescription();

    int getLatency();
}
