/*
 * Ad listener that keeps a banner's container visible only once an ad has loaded. A failed load
 * sets the container GONE and a successful one sets it VISIBLE, while every other callback just
 * forwards to the superclass.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener2 extends AdListener {

    public final ViewGroup container;

    public BannerAdListener2(ViewGroup container) {
        super();
        this.container = container;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Any Exception, including the NullPointerException from a null container, is only
        // printed, so it does not propagate into the ads callback.
        try {
            this.container.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        try {
            this.container.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }
}
