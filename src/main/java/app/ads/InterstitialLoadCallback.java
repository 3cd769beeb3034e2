package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * A class extends InterstitialAdLoadCallback which stores loaded interstitial ads
 * in AdManager.interstitialAd.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    /***---------------------- This method will call when I got InterstitialAd; it is kept only while adCounter is below 12-------------------- */
    @Override
    public final void onAdLoaded( InterstitialAd interstitialAd) {
        // Once adCounter reaches 12, new ads are dropped and the previously stored ad stays in
        // place.
        if (AdManager.adCounter < 12) {
            AdManager.interstitialAd = interstitialAd;
        }
    }

    /***---------------------- This method will call when InterstitialAd is faild to loaded-------------------- */
    @Override
    public final void onAdFailedToLoad( LoadAdError loadAdError) {
        // Clearing the field on failure stops a stale ad from being shown.
        AdManager.interstitialAd = null;
    }

}
