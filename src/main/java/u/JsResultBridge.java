/*
 * Receives either a result string or an error signal from page JavaScript and reposts each onto
 * the main thread.
 */
package u;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import u.PageAnswerRunnable;
import app.callbacks.NoResultRunnable;

// Bridge untuk menerima hasil dari JS
public final class JsResultBridge {
    @JavascriptInterface
    public void result(String json) {
        // Bridge calls arrive off the main thread, so the answer is posted to the main looper with
        // tag 16.
        new Handler(Looper.getMainLooper()).post(new PageAnswerRunnable(this, json,16));
    }

    @JavascriptInterface
    public void error() {
        new Handler(Looper.getMainLooper()).post(new NoResultRunnable(this,22));
    }
}
