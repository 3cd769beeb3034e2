/*
 * Download listener for WebViews, with three shared instances, one per mode. In each mode
 * onDownloadStart reads a static downloadState field from one of two activity classes, chosen by
 * mode, and then returns.
 */
package webview;

import android.webkit.DownloadListener;

import com.norbelor.socialdownloader.extraFeatures.TikTokWebview;
import com.norbelor.socialdownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;

public final class DownloadStartListener implements DownloadListener {
    public final int mode;
    /**
     * Shared instances: modes 0 and 1 read the same class's field, and mode 2 reads the other
     * class's.
     */
    public static final DownloadStartListener primaryListener = new DownloadStartListener(0);
    public static final DownloadStartListener secondaryListener = new DownloadStartListener(1);
    public static final DownloadStartListener facebookListener = new DownloadStartListener(2);

    public DownloadStartListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        switch (this.mode) {
            case 0:
                int primaryState = TikTokWebview.downloadState;
                return;
            case 1:
                int secondaryState = TikTokWebview.downloadState;
                return;
            // Reached for any mode other than 0 or 1.
            default:
                int facebookState = FacebookDownloadCloudBypassWebview_method_2.downloadState;
                return;
        }
    }
}
