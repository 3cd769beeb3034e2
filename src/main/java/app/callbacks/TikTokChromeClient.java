package app.callbacks;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.norbelor.socialdownloader.activities.TikTokDownloadWebview;

/** Chrome client that either denies permission requests or mirrors page loading in the progress bar, by {@code kind}. */
public final class TikTokChromeClient extends WebChromeClient {
    public final int kind;
    public final TikTokDownloadWebview webview;

    public TikTokChromeClient(TikTokDownloadWebview tikTokDownloadWebview, int kind) {
        this.kind = kind;
        this.webview = tikTokDownloadWebview;
    }

    @Override // android.webkit.WebChromeClient
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        switch (this.kind) {
            case 0:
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

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int progress) {
        switch (this.kind) {
            case 1:
                if (progress < 100 && ((ProgressBar) this.webview.binding.progressBar).getVisibility() == 8) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(0);
                }
                ((ProgressBar) this.webview.binding.progressBar).setProgress(progress);
                if (progress == 100) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(8);
                    return;
                }
                return;
            case 3:
                if (progress < 100 && ((ProgressBar) this.webview.binding.progressBar).getVisibility() == 8) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(0);
                }
                ((ProgressBar) this.webview.binding.progressBar).setProgress(progress);
                if (progress == 100) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(8);
                    return;
                }
                return;
            default:
                super.onProgressChanged(webView, progress);
                return;
        }
    }
}
