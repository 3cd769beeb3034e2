/*
 * Keeps ad unit ids and banner state in static fields shared across the app, and loads
 * interstitial and banner ads. loadAdIds fills the ids from string resources and must run before
 * loadInterstitial or loadBanner, which read them. Each banner goes into the caller's container,
 * which BannerAdListener2 then shows or hides.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.norbelor.socialdownloader.R;

public abstract class AdManager {

    public static String nativeAdId;
    public static String interstitialAdId;
    public static String bannerUnitId;
    public static String bannerUnitId1;
    public static String bannerUnitId2;

    public static int adCounter;

    public static InterstitialAd interstitialAd;

    /**
     * Counts the loadBanner calls that created an AdView, across the whole app; nothing in this
     * class resets it.
     */
    public static int bannerLoadCount=0;

    public static void loadInterstitial(final Context context){
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(context, interstitialAdId, adRequest, new InterstitialLoadCallback());
    }


    public static void loadAdIds(Activity activity) {
        // Resources are read only while the interstitial id is null or empty, so repeated calls
        // change nothing.
        if(interstitialAdId == null || interstitialAdId.equals(""))
        {
            nativeAdId = activity.getResources().getString(R.string.AdmobNativeID);
            String rewardAdId = activity.getResources().getString(R.string.AdmobRewardID);
            String rewardInterstitialAdId = activity.getResources().getString(R.string.AdmobRewardID);
            interstitialAdId = activity.getResources().getString(R.string.AdmobInterstitial);
            bannerUnitId = activity.getResources().getString(R.string.AdmobBanner);
            bannerUnitId1 = activity.getResources().getString(R.string.AdmobBanner);
            bannerUnitId2 = activity.getResources().getString(R.string.AdmobBanner);
            String appId = activity.getResources().getString(R.string.AdmobAppId);
        }
    }

    // At most five banners are loaded; after that the container is hidden
    public static void loadBanner(final Activity activity, final ViewGroup container, int adloc) {
        // The count rises per call, not per successful load: the sixth call hides the container
        // even if earlier banners failed.
        if (bannerLoadCount < 5){
            bannerLoadCount++;
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            // adloc 1 picks bannerUnitId1, 2 picks bannerUnitId2, and any other value, such as 0,
            // picks bannerUnitId.
            if (adloc == 1)
                adView.setAdUnitId(bannerUnitId1);
            else if (adloc == 2)
                adView.setAdUnitId(bannerUnitId2);
            else
                adView.setAdUnitId(bannerUnitId);

            adView.loadAd(new AdRequest.Builder().build());
            adView.setAdListener(new BannerAdListener2(container));
            container.addView(adView);
        }else{
            container.setVisibility(View.GONE);
        }
    }
}
