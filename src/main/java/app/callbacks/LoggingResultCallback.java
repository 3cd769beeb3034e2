package app.callbacks;

import android.webkit.ValueCallback;

public final class LoggingResultCallback implements ValueCallback {
    public static final LoggingResultCallback instance = new LoggingResultCallback();

    @Override
    public final void onReceiveValue(Object it) {
        // Any non-String value throws ClassCastException here; null passes through.
        String v = (String) it;
        com.google.android.gms.internal.measurement.aux_2.cOPde("binding.progressBar reciveing data3 ", v, "workkkk0");
    }
}
