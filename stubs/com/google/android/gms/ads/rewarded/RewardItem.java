package com.google.android.gms.ads.rewarded;

/**
 * Stand-in for Google Mobile Ads (AdMob), which is not served here: the reward a rewarded ad grants.
 */
public interface RewardItem {
    int getAmount();

    String getType();
}
