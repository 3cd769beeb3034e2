/*
 * Lets page JavaScript hand a URL and its HTML to the webview activity. On each HTML string that
 * differs from the last one, it shows the activity's floating button on the UI thread, stores the
 * string as lastHtml and prints both values to standard output.
 */
package webview;

import android.view.View;
import android.webkit.JavascriptInterface;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norbelor.socialdownloader.extraFeatures.TikTokWebview;
import logging.LogHelper;

public final class JsBridge {
    public final TikTokWebview webview;

    @JavascriptInterface
    public void showHTML(String url, String html) {
        TikTokWebview tikTokWebview = this.webview;
        // A repeat of the stored HTML is ignored; html must be non-null, or equals throws
        // NullPointerException.
        if (!html.equals(tikTokWebview.lastHtml)) {
            // JavascriptInterface calls do not arrive on the UI thread, so the view change is
            // posted there.
            tikTokWebview.runOnUiThread(() -> ((FloatingActionButton) tikTokWebview.binding.mainView).setVisibility(View.VISIBLE));
            tikTokWebview.lastHtml = html;
            LogHelper.print("myhtml URL is =", url, System.out);
            LogHelper.print("myhtml res =", html, System.out);
        }
    }

    public JsBridge(TikTokWebview tikTokWebview) {
        this.webview = tikTokWebview;
    }
}
