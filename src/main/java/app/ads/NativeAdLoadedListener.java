/*
 * Shows a loaded native ad as one headline text view inside the given container, makes the
 * container visible, and then attaches a VideoEndCallback to the ad's video controller. The
 * activity is used only as the context for the new text view.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;

import app.ads.VideoEndCallback;

/**
 * Kind 3 places a loaded native ad into the main screen's container.
 */
public final class NativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;
    public final FrameLayout container;
    public final int kind;

    public NativeAdLoadedListener(Activity activity, FrameLayout container, int kind) {
        this.activity = activity;
        this.container = container;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        TextView headline = new TextView(activity);
        headline.setText(nativeAd.getHeadline());
        // Clearing the container first means a second ad loaded into the same frame replaces the
        // first headline rather than stacking below it.
        container.removeAllViews();
        container.addView(headline);
        container.setVisibility(View.VISIBLE);
        nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoEndCallback());
    }
}
