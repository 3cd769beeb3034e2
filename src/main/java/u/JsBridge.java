/*
 * Takes a string from page JavaScript and posts it, tagged 17, to the main thread as a
 * PageAnswerRunnable.
 */
package u;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import u.PageAnswerRunnable;

public final class JsBridge{
    @JavascriptInterface
    public void fuck(String html) {
        new Handler(Looper.getMainLooper()).post(new PageAnswerRunnable(this, html,17));
    }
}
