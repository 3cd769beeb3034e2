package app.callbacks;

import android.webkit.ValueCallback;
import logging.LogHelper;

public final class LoggingResultCallback implements ValueCallback {
    public static final LoggingResultCallback instance = new LoggingResultCallback();

    @Override
    public final void onReceiveValue(Object it) {
        // Any non-String value throws ClassCastException here; null passes through.
        String v = (String) it;
        LogHelper.logError("binding.progressBar reciveing data3 ", v, "workkkk0");
    }
}
