/*
 * Runs when the mobile ads SDK reports that initialization is complete, and first logs each
 * mediation adapter's name, description and latency. It then reads the "inappads" value from the
 * private "whatsapp_pref" preferences. When that value counts as "nnn", it builds a native ad
 * loader that renders into the activity's native ad container; otherwise it hides the container.
 * Errors while building or requesting the ad are printed and swallowed, so the activity carries on
 * without an ad.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.norbelor.socialdownloader.activities.MainActivity;

import app.ads.AdManager;
import app.ads.BannerAdListener;
import checks.KotlinChecks;
import strings.StringUtils;

import java.util.Arrays;
import java.util.Map;
import app.ads.NativeAdLoadedListener;

public final class AdsInitListener implements OnInitializationCompleteListener {
    public final MainActivity activity;

    public AdsInitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initialization) {
        boolean matches;
        MainActivity mainActivity = this.activity;
        String tag = MainActivity.TAG;
        KotlinChecks.checkNotNullParameter(initialization, "initializationStatus");
        Map<String, AdapterStatus> adapterStatusMap = initialization.getAdapterStatusMap();
        KotlinChecks.checkNotNullExpressionValue(adapterStatusMap, "initializationStatus.adapterStatusMap");
        // Each status is looked up by its key and checked for non-null before its description and
        // latency are read, so a null entry fails at the check rather than deeper in the call.
        for (String adapterName : adapterStatusMap.keySet()) {
            AdapterStatus adapterStatus = adapterStatusMap.get(adapterName);
            Object[] args = new Object[3];
            args[0] = adapterName;
            KotlinChecks.checkNotNull(adapterStatus);
            args[1] = adapterStatus.getDescription();
            args[2] = adapterStatus.getLatency();
            // The three arguments fill the name, description and latency placeholders in that
            // order, giving one debug line per adapter.
            String message = String.format("Adapter name: %s, Description: %s, Latency: %d", Arrays.copyOf(args, 3));
            KotlinChecks.checkNotNullExpressionValue(message, "format(format, *args)");
            Log.d("MyApp", message);
        }
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE);
        KotlinChecks.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(\n  …PRIVATE\n                )");
        // The default is "nnn", so a preference that was never written takes the ad-loading
        // branch; ads load unless some other value has been stored.
        String adsSetting = sharedPreferences.getString("inappads", "nnn");
        matches = StringUtils.equals(adsSetting, "nnn", false);
        if (matches) {
            Log.d("AdsManager:app ", "working");
            FrameLayout container = mainActivity.nativeadContainer;
            if (container == null) {
                KotlinChecks.throwUninitializedPropertyAccessException("nativeadContainer");
                container = null;
            }
            try {
                // The loader uses AdManager.nativeAdId, gives the container and mode 3 to
                // NativeAdLoadedListener, and starts video creatives muted. If any step throws,
                // the container keeps whatever state it already had.
                AdLoader.Builder builder = new AdLoader.Builder(mainActivity, AdManager.nativeAdId);
                builder.forNativeAd(new NativeAdLoadedListener(mainActivity, container, 3));
                builder.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(new VideoOptions.Builder().setStartMuted(true).build()).build());
                builder.withAdListener(new BannerAdListener()).build().loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Any stored value other than one matching "nnn" turns the native ad area off for this
            // launch.
            FrameLayout container = mainActivity.nativeadContainer;
            if (container == null) {
                KotlinChecks.throwUninitializedPropertyAccessException("nativeadContainer");
                container = null;
            }
            // GONE, so the hidden container also takes no layout space.
            container.setVisibility(View.GONE);
        }
    }
}
