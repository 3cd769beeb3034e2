package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (AdMob), which is not served here: a banner's size.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
