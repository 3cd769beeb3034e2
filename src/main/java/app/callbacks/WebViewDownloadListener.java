/*
 * Any download the TikTok WebView starts is handed to Downloader as a file named "Tiktok_video_"
 * plus the current millis with ".mp4", whatever MIME type or content disposition the page reports.
 */
package app.callbacks;

import android.webkit.DownloadListener;

import com.norbelor.socialdownloader.activities.TikTokDownloadWebview;
import app.download.Downloader;

public final class WebViewDownloadListener implements DownloadListener {

    public final int variant;
    public final TikTokDownloadWebview webview;


    public WebViewDownloadListener(TikTokDownloadWebview tikTokDownloadWebview, int variant) {
        this.variant = variant;
        this.webview = tikTokDownloadWebview;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Both variants behave the same; user agent, MIME type and content length are ignored.
        switch (variant) {
            case 0:
                Downloader.download(this.webview, url, "Tiktok_video_" + System.currentTimeMillis(), ".mp4");
                break;
            default:
                Downloader.download(this.webview, url, "Tiktok_video_" + System.currentTimeMillis(), ".mp4");

        }
    }
}
