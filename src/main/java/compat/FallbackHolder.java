package compat;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * The compat helpers for activities: permission requests on every API level.
 */
public final class FallbackHolder {
    // The lock the compat helpers share; reading it loads the class.
    public static final Object instance = new Object();

    private FallbackHolder() {
    }

    /**
     * The answer comes to the activity's onRequestPermissionsResult with this requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
