package app.callbacks;

import android.os.Handler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbelor.socialdownloader.activities.TikTokDownloadWebview;

/**
 * Holds TikTokDownloadWebview's page client; once the page has loaded, asks it for its video's
 * link every two seconds (JsHrefCallback kind 0).
 */
public final class TikTokWebviewHolder implements Runnable {
    public final PageClient client;
    public final Handler handler;

    public TikTokWebviewHolder(TikTokDownloadWebview host, Handler handler) {
        this.client = new PageClient(host, this);
        this.handler = handler;
    }

    @Override
    public void run() {
        // Only the first video element on the page is read.
        client.host.binding.webView.evaluateJavascript("javascript:document.getElementsByTagName('video')[0].getAttribute('src')",
                new JsHrefCallback(this, handler, 0));
        // The runnable reschedules itself, so polling goes on every 2000 ms until it is removed
        // from the handler.
        handler.postDelayed(this, 2000L);
    }

    /** The page's client: starts the polling when the page has finished loading. */
    public static final class PageClient extends WebViewClient {
        public final TikTokDownloadWebview host;
        public final TikTokWebviewHolder holder;

        PageClient(TikTokDownloadWebview host, TikTokWebviewHolder holder) {
            this.host = host;
            this.holder = holder;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The page title goes to ScriptResultCallback mode 0, with the host as its screen.
            view.evaluateJavascript("javascript:document.title", new ScriptResultCallback(new ProgressBinding(host), 0));
            // Removing first means a second page load restarts the one poll instead of starting a
            // parallel one.
            holder.handler.removeCallbacks(holder);
            holder.handler.postDelayed(holder, 2000L);
        }
    }
}
