package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Permission requests handed on to AndroidX.
 */
public final class FallbackHolder {
    private FallbackHolder() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
