/*
 * Mirrors WebView load progress onto the ProgressBar held in the activity binding's progressView.
 * Both mode branches run the same steps: show the bar if a new load starts while it is hidden, set
 * the progress value, and hide the bar at 100.
 */
package webview;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.norbelor.socialdownloader.extraFeatures.TikTokWebview;

public final class ProgressChromeClient extends WebChromeClient {
    public final int mode;
    public final TikTokWebview webview;

    public ProgressChromeClient(TikTokWebview tikTokWebview, int mode) {
        this.mode = mode;
        this.webview = tikTokWebview;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        switch (this.mode) {
            case 0:
                // The bar is shown again when a new load begins after an earlier one finished.
                if (newProgress < 100 && ((ProgressBar) this.webview.binding.progressView).getVisibility() == View.GONE) {
                    ((ProgressBar) this.webview.binding.progressView).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) this.webview.binding.progressView).setProgress(newProgress);
                // Example: progress 30 then 100 leaves the value at 100 and the bar GONE; a later
                // 10 makes it visible again through the check above.
                if (newProgress == 100) {
                    ((ProgressBar) this.webview.binding.progressView).setVisibility(View.GONE);
                    return;
                }
                return;
            // Reached for any mode other than 0, with the same steps as mode 0.
            default:
                if (newProgress < 100 && ((ProgressBar) this.webview.binding.progressView).getVisibility() == View.GONE) {
                    ((ProgressBar) this.webview.binding.progressView).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) this.webview.binding.progressView).setProgress(newProgress);
                if (newProgress == 100) {
                    ((ProgressBar) this.webview.binding.progressView).setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
