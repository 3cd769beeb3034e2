package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads (AdMob), which is not served here: a native ad; none ever loads here.
 */
public abstract class NativeAd {
    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
