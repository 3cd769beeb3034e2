/*
 * Listens to banner ad events and writes an error log under the adload tag when a load fails;
 * other events keep AdListener's behavior.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class BannerAdListener extends AdListener {

    /***---------------------- When No advertisement received-------------------- */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.e("adload","adload faild $error");
    }
}
