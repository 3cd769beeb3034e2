package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (AdMob), which is not served here: told of an ad's events.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
