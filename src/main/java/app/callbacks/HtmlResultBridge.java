package app.callbacks;

import android.webkit.JavascriptInterface;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.GetTiktokLinkThroughWebview;
import com.norbelor.socialdownloader.webservices.DownloadVideosMain;
import app.util.AppHelper;
import logging.LogHelper;

/**
 * JavaScript interface that receives the page result from the TikTok link WebView.
 */
public final class HtmlResultBridge {
    /**
     * The owning activity; its success field makes only the first result count.
     */
    public final GetTiktokLinkThroughWebview activity;

    public HtmlResultBridge(GetTiktokLinkThroughWebview activity) {
        this.activity = activity;
    }

    /**
     * Called by JavaScript once the page result is available.
     *
     * @param sourcePageUrl The URL of the page that was processed
     * @param videoUrl The extracted video URL
     */
    @JavascriptInterface
    public void showHTML(String sourcePageUrl, String videoUrl) {
        // Dismissed before the duplicate check, so every call closes the dialog, even the ones
        // that return early.
        activity.progressDialog.dismiss();
        LogHelper.print("myhtml res uu =", sourcePageUrl, System.out);
        LogHelper.print("myhtml res =", videoUrl, System.out);

        // Only the first call gets past this check. Later calls return once the dialog is
        // dismissed and the values logged.
        if (activity.success) {
            return; // Already processed
        } else {
            activity.success = true;
        }

        // Throws NullPointerException if the page passes null for sourcePageUrl.
        if (!sourcePageUrl.contains("tiktok")) {
            activity.progressDialog.dismiss();
            // The shared progress dialog is left open while a scan started by the download button
            // is running.
            if (!DownloadVideosMain.isClickedownloadbtnscan) {
                DownloadVideosMain.progressDialog.dismiss();
                AppHelper.toast(activity, activity.getResources().getString(R.string.somthing));
            }
        }

        System.out.println("htmlissss vid_url=" + videoUrl + " url=" + sourcePageUrl);
    }
}
