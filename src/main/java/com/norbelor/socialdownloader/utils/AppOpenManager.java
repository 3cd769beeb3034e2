package com.norbelor.socialdownloader.utils;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.norbelor.socialdownloader.R;

import app.ads.AppOpenLoadCallback;

/**
 * Loads the app-open ad and shows it when the main screen comes to the front.
 */
public final class AppOpenManager {
    public AppOpenAd appOpenAd;
    private final Activity activity;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
    }

    public void fetchAd() {
        // The load is asynchronous; its result goes to AppOpenLoadCallback, which holds this
        // manager.
        AppOpenAd.load(activity, activity.getString(R.string.AdmobAppOpen), new AdRequest.Builder().build(),
                new AppOpenLoadCallback(this));
    }

    /** An ad is shown once, and the next one is loaded. */
    public void showAdIfAvailable() {
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            // Cleared before the next load, so a call made before a new ad arrives shows nothing
            // instead of the spent ad.
            appOpenAd = null;
            fetchAd();
        }
    }
}
