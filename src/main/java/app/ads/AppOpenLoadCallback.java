/*
 * Receives the result of an app open ad load for one AppOpenManager. A loaded ad is written into
 * that manager's appOpenAd field, while a failure only logs the error and leaves the field as it
 * was.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norbelor.socialdownloader.utils.AppOpenManager;

/**
 * A class which extends AppOpenAdLoadCallback and
 * implements its methods.
 */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;
    public AppOpenLoadCallback(AppOpenManager appOpenManager) {
        this.manager = appOpenManager;
    }

    /***---------------------- When No advertisement received-------------------- */
    @Override
    public final void onAdFailedToLoad( LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("AppOpenManager","error in loading "+loadAdError);
    }

    /***---------------------- Advertisement is successfully loaded-------------------- */
    @Override
    public final void onAdLoaded( AppOpenAd appOpenAd) {
        super.onAdLoaded(appOpenAd);
        // Overwrites whatever ad the field held before, so the most recent successful load wins.
        this.manager.appOpenAd = appOpenAd;
    }
}
