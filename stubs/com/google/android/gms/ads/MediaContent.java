package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (AdMob), which is not served here: a native ad's image or video.
 */
public interface MediaContent {
    VideoController getVideoController();
}
