package app.webview;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.norbelor.socialdownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;

public final class FacebookChromeClient extends WebChromeClient {
    public final int kind;
    public final FacebookDownloadCloudBypassWebview_method_1 webview;

    public FacebookChromeClient(FacebookDownloadCloudBypassWebview_method_1 facebookDownloadCloudBypassWebview_method_1, int i) {
        super();
        this.kind = i;
        this.webview = facebookDownloadCloudBypassWebview_method_1;
    }

    @Override // android.webkit.WebChromeClient
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        switch (this.kind) {
            case 0:
                permissionRequest.deny();
                return;
            default:
                super.onPermissionRequest(permissionRequest);
                return;
        }
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int i) {
        switch (this.kind) {
            case 1:
                if (i < 100 && ((ProgressBar) this.webview.binding.progressBar).getVisibility() == 8) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(0);
                }
                ((ProgressBar) this.webview.binding.progressBar).setProgress(i);
                if (i == 100) {
                    ((ProgressBar) this.webview.binding.progressBar).setVisibility(8);
                    return;
                }
                return;
            default:
                super.onProgressChanged(webView, i);
                return;
        }
    }
}
