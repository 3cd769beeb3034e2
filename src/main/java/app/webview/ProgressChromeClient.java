/*
 * Chrome client for the TikTok download WebView with two modes picked by kind: kind 0 refuses
 * permission requests from pages, kind 1 mirrors page load progress on the host's progress bar.
 * Any other pairing of callback and kind defers to WebChromeClient.
 */
package app.webview;

import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;

public final class ProgressChromeClient extends WebChromeClient {
    /**
     * With kind 0, progress updates go to the superclass; with kind 1, permission requests do.
     */
    public final int kind;
    public final TikTokDownloadCloudBypassWebview webview;

    public ProgressChromeClient(TikTokDownloadCloudBypassWebview webview, int kind) {
        super();
        this.kind = kind;
        this.webview = webview;
    }

    @Override
    public final void onPermissionRequest(PermissionRequest request) {
        switch (this.kind) {
            case 0:
                // Rejects the whole request, whatever resources it lists.
                request.deny();
                return;
            default:
                super.onPermissionRequest(request);
                return;
        }
    }

    @Override
    public final void onProgressChanged(WebView view, int progress) {
        switch (this.kind) {
            case 1:
                // Without this check a bar hidden by an earlier finished load would stay hidden
                // for the next one.
                if (progress < 100 && this.webview.binding.progressBar.getVisibility() == View.GONE) {
                    this.webview.binding.progressBar.setVisibility(View.VISIBLE);
                }
                this.webview.binding.progressBar.setProgress(progress);
                // Example: progress 100 first sets the bar full, then hides it; values below 100
                // leave it visible.
                if (progress == 100) {
                    this.webview.binding.progressBar.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                super.onProgressChanged(view, progress);
                return;
        }
    }
}
