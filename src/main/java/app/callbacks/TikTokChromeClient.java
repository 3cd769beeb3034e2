/*
 * A chrome client for the download web view whose behaviour depends on kind. Kinds 0 and 2 refuse
 * every permission request from the page. Kinds 1 and 3 drive the activity's progress bar from the
 * page-load progress. Every other case falls through to the superclass default, so each instance
 * acts in at most one of the two callbacks.
 */
package app.callbacks;

import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norbelor.socialdownloader.activities.TikTokDownloadWebview;

/** Chrome client that either denies permission requests or mirrors page loading in the progress bar, by {@code kind}. */
public final class TikTokChromeClient extends WebChromeClient {
    public final int kind;
    public final TikTokDownloadWebview webview;

    public TikTokChromeClient(TikTokDownloadWebview tikTokDownloadWebview, int kind) {
        this.kind = kind;
        this.webview = tikTokDownloadWebview;
    }

    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        switch (this.kind) {
            case 0:
                // deny refuses every resource the page asked for, so it gets none of them through
                // this client.
                permissionRequest.deny();
                return;
            case 2:
                permissionRequest.deny();
                return;
            default:
                super.onPermissionRequest(permissionRequest);
                return;
        }
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        switch (this.kind) {
            case 1:
                // Shows the bar again when a new load starts below 100, so a navigation after a
                // finished one is visible again.
                if (progress < 100 && this.webview.binding.progressBar.getVisibility() == View.GONE) {
                    this.webview.binding.progressBar.setVisibility(View.VISIBLE);
                }
                this.webview.binding.progressBar.setProgress(progress);
                // At exactly 100 the bar is hidden. For example, progress 40 shows the bar at 40,
                // then 100 fills it and hides it.
                if (progress == 100) {
                    this.webview.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            case 3:
                // The same handling as kind 1.
                if (progress < 100 && this.webview.binding.progressBar.getVisibility() == View.GONE) {
                    this.webview.binding.progressBar.setVisibility(View.VISIBLE);
                }
                this.webview.binding.progressBar.setProgress(progress);
                if (progress == 100) {
                    this.webview.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                super.onProgressChanged(webView, progress);
                return;
        }
    }
}
