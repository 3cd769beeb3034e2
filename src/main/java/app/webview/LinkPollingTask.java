package app.webview;

import android.util.Log;
import android.webkit.WebView;

import com.norbelor.socialdownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;

import app.callbacks.ScriptResultCallback;

/**
 * Reads the href of the first link on the page and re-posts itself on the
 * host's handler every two seconds.
 */
public final class LinkPollingTask implements Runnable {

    public final BypassWebViewClient owner;
    public final WebView webView;

    public LinkPollingTask(BypassWebViewClient owner, WebView webView) {
        this.owner = owner;
        this.webView = webView;
    }

    /**
     * Each run posts itself again 2000 ms later, so it repeats until it is removed from the host's
     * handler. The casts require owner.host to be Facebook method_1, that is, variant 0.
     */
    @Override
    public void run() {
        Log.e(((FacebookDownloadCloudBypassWebview_method_1) owner.host).tag, "binding.progressBar reciveing data executed 1");
        // The callback receives the result later, JSON-encoded.
        webView.evaluateJavascript("javascript:document.getElementsByTagName('a')[0].getAttribute('href')", new ScriptResultCallback(this, 2));
        ((FacebookDownloadCloudBypassWebview_method_1) owner.host).handler.postDelayed(this, 2000);
    }
}
