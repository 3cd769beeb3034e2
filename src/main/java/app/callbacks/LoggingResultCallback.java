/*
 * Logs every result it receives, cast to String, through LogHelper.logError under a fixed tag; the
 * shared instance holds no state.
 */
package app.callbacks;

import android.webkit.ValueCallback;
import logging.LogHelper;

public final class LoggingResultCallback implements ValueCallback {
    public static final LoggingResultCallback instance = new LoggingResultCallback();

    @Override
    public final void onReceiveValue(Object result) {
        String value = (String) result;
        LogHelper.logError("binding.progressBar reciveing data3 ", value, "workkkk0");
    }
}
