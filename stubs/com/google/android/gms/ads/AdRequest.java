package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (AdMob), which is not served here: a request carries nothing.
 */
public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
