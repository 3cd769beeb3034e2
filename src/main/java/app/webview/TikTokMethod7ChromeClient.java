/*
 * Drives the progress bar of TikTokDownloadCloudBypassWebview_method_7 from page load progress
 * when the variant is 1, and denies every permission request when it is 0. For any other code,
 * each callback defers to WebChromeClient. An instance built with one code therefore lets the
 * superclass handle the callback that code does not cover.
 */
package app.webview;

import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

public final class TikTokMethod7ChromeClient extends WebChromeClient {

    public final TikTokDownloadCloudBypassWebview_method_7 host;
    public final int variant;

    public TikTokMethod7ChromeClient(TikTokDownloadCloudBypassWebview_method_7 host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // branches on variant; each touches only its own host's binding
        switch (variant) {
            case 1: {
                // Example: progress 90 with the bar GONE shows the bar at 90. Progress 100 sets
                // 100 and then hides it. An INVISIBLE bar is never re-shown here.
                if (progress < 100 && host.binding.progressBar.getVisibility() == View.GONE) {
                    host.binding.progressBar.setVisibility(View.VISIBLE);
                }
                host.binding.progressBar.setProgress(progress);
                if (progress == 100) {
                    host.binding.progressBar.setVisibility(View.GONE);
                }
                break;
            }
            default: {
                super.onProgressChanged(view, progress);
                break;
            }
        }
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        switch (variant) {
            case 0: {
                request.deny();
                break;
            }
            default: {
                super.onPermissionRequest(request);
                break;
            }
        }
    }
}
