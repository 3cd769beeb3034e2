package app.callbacks;

import android.os.Handler;
import android.util.Log;
import android.webkit.ValueCallback;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;

import refs.DownloadFlag;
import strings.StringUtils;
import tasks.DelayedDownloadStarter;

import java.util.ArrayList;
import java.util.List;

import app.webview.BypassWebViewClient;
import app.webview.LinkPollingTask;
import app.webview.ScriptPollingTask;

import com.norbelor.socialdownloader.activities.TikTokDownloadWebview;
import com.norbelor.socialdownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;
import app.util.AppHelper;
import app.download.Downloader;
import logging.LogHelper;

/**
 * One callback class serves several screens. The mode picks how the target is cast and which
 * screen receives the script result. A mode that does not match the target's type fails with
 * ClassCastException.
 *
 * Modes 9 and 10 are for the result of a JavaScript evaluation in the main activity's WebView:
 * mode 9 schedules a delayed download start; mode 10 splits the returned HTML into video and
 * photo download links and starts the downloads once, when links are found.
 */
public final class ScriptResultCallback implements ValueCallback {

    public final int mode;
    public final Object target;


    public ScriptResultCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
        this.activity = null;
        this.handler = null;
        this.videoLinks = null;
        this.photoLinks = null;
        this.downloadFlag = null;
    }

    public final MainActivity activity;
    public final Handler handler;
    /**
     * Shared with the caller and appended to on every mode 10 result, so links from earlier results
     * stay queued.
     */
    public final ArrayList<String> videoLinks;
    public final ArrayList<String> photoLinks;
    /**
     * Shared guard that lets the downloads start at most once across all callbacks holding the
     * same flag.
     */
    public final DownloadFlag downloadFlag;

    /**
     * Mode 9: the argument order differs from the mode 10 constructor only so the two overloads
     * can be told apart.
     */
    public ScriptResultCallback(Handler handler, MainActivity activity, ArrayList<String> videoLinks,
                                ArrayList<String> photoLinks, DownloadFlag downloadFlag) {
        this.mode = 9;
        this.target = activity;
        this.handler = handler;
        this.activity = activity;
        this.videoLinks = videoLinks;
        this.photoLinks = photoLinks;
        this.downloadFlag = downloadFlag;
    }

    /**
     * Mode 10: the argument order is the only thing separating this overload from the mode 9
     * one, so swapping arguments changes the mode.
     */
    public ScriptResultCallback(MainActivity activity, ArrayList<String> videoLinks, ArrayList<String> photoLinks,
                                DownloadFlag downloadFlag, Handler handler) {
        this.mode = 10;
        this.target = activity;
        this.activity = activity;
        this.videoLinks = videoLinks;
        this.photoLinks = photoLinks;
        this.downloadFlag = downloadFlag;
        this.handler = handler;
    }


    @Override
    public final void onReceiveValue(Object value) {
        // Modes 0 to 7, 9 and 10 name specific owners. Any other value falls to the default
        // branch, which expects a BypassWebViewClient whose host is the method_7 screen.
        switch (mode) {
            case 0:
                ProgressBinding progressBinding = (ProgressBinding) target;
                LogHelper.logError("binding.progressBar reciveing data ", (String) value, ((TikTokDownloadWebview) progressBinding.owner).binding);
                break;
            case 1:
                BypassWebViewClient client = (BypassWebViewClient) target;
                LogHelper.logError("binding.progressBar reciveing data ", (String) value, ((FacebookDownloadCloudBypassWebview_method_1)client.host).progressBar);
                break;
            case 2:
                LinkPollingTask task = (LinkPollingTask) target;
                final FacebookDownloadCloudBypassWebview_method_1 facebookScreen = ((FacebookDownloadCloudBypassWebview_method_1) (task.owner.host));
                // The script result may be null or a non-URL value while the page is still
                // preparing the link.
                String url = (String) value;
                LogHelper.logError("binding.progressBar reciveing data download ", url, facebookScreen.progressBar);
                // Only a value containing "http" counts as a finished link. Anything else is
                // ignored, and polling continues.
                if (url != null && url.contains("http")) {
                    LogHelper.logError("binding.progressBar reciveing data http ", url, facebookScreen.progressBar);
                    // Stops any queued polling on this handler before the download starts, so a
                    // later poll cannot fire for a screen that is finishing.
                    facebookScreen.handler.removeCallbacksAndMessages(null);
                    // The downloadStarted flag stops a second download if another matching result
                    // arrives before the screen closes.
                    if (!facebookScreen.downloadStarted) {
                        Downloader.download(facebookScreen, url, "Facebook_" + System.currentTimeMillis(), ".mp4");
                        facebookScreen.downloadStarted = true;
                    }
                    // The dialog is dismissed only if it is still showing, so an already closed
                    // dialog does not cause an error here.
                    if (facebookScreen.progressDialog != null && facebookScreen.progressDialog.isShowing()) {
                        facebookScreen.progressDialog.dismiss();
                    }
                    // The screen closes after any link result, even when the download was already
                    // started earlier.
                    facebookScreen.finish();
                }
                break;
            case 3:
                ScriptPollingTask pollingTask = (ScriptPollingTask) target;
                // The client stored on the task is cast twice, to BypassWebViewClient and then to
                // its host screen type, so both casts must hold for mode 3.
                final TikTokDownloadCloudBypassWebview tiktokScreen = ((TikTokDownloadCloudBypassWebview) ((BypassWebViewClient) pollingTask.client).host);
                LogHelper.logError("binding.progressBar reciveing data ", (String) value, tiktokScreen.binding);
                break;
            case 4:
                BypassWebViewClient method2Client = (BypassWebViewClient) target;
                LogHelper.logError("binding.progressBar reciveing data ", (String) value, ((TikTokDownloadCloudBypassWebview_method_2) method2Client.host).binding);
                break;
            case 5:
                BypassWebViewClient method3Client = (BypassWebViewClient) target;
                LogHelper.logError("binding.progressBar reciveing data ", (String) value, ((TikTokDownloadCloudBypassWebview_method_3) method3Client.host).binding);
                break;
            case 6:
                BypassWebViewClient method5Client = (BypassWebViewClient) target;
                LogHelper.logError("binding.progressBar reciveing data ", (String) value, ((TikTokDownloadCloudBypassWebview_method_5) method5Client.host).binding);
                break;
            case 7:
                BypassWebViewClient method6Client = (BypassWebViewClient) target;
                LogHelper.logError("binding.progressBar reciveing data ", (String) value, ((TikTokDownloadCloudBypassWebview_method_6) method6Client.host).binding);
                break;
            case 9:
                {
                    // Cast the result from JavaScript evaluation to a String.
                    String result = (String) value;
                    // The cast above throws ClassCastException if the script result is not a
                    // String, before anything is logged.
                    Log.e("workkkk0", "binding.progressBar reciveing data " + result);
                    try {
                        // The starter gets the same handler, lists and flag, so a mode 10 result
                        // can later cancel it with removeCallbacksAndMessages.
                        handler.postDelayed(new DelayedDownloadStarter(activity, handler, videoLinks, photoLinks, downloadFlag), 2000L);
                    } catch (Exception e) {
                        // Dismiss the generating link dialog
                        try {
                            // Dismissal is wrapped on its own so a failure here still lets the
                            // error message below be shown.
                            activity.progressDralogGenaratinglink.dismiss();
                        } catch (Exception dismissError) {
                            dismissError.printStackTrace();
                        }
                        System.err.println("workkkkkkkkk 5.1");
                        e.printStackTrace();
                        // Shown only when posting the delayed start threw.
                        AppHelper.toast(activity, activity.getString(R.string.error_occ));
                    }
                    return;
                }
            case 10:
                {
                    // Cast the result from JavaScript evaluation to a String.
                    String result = (String) value;
                    Log.e("workkkk0", "binding.progressBar reciveing data " + result);

                    // Close the modal on the page
                    activity.binding.webView.evaluateJavascript("javascript:(function() { var bbb = document.getElementById('closeModalBtn');bbb.click();})();",
                            LoggingResultCallback.instance);

                    // Split the HTML string by the delimiter "@_@" to get individual URLs.
                    for (String item : (List<String>) StringUtils.split(result, new String[]{"@_@"})) {
                        // Token links that are not site pages are videos
                        if (StringUtils.contains(item, "/?token=", false)
                                && !StringUtils.contains(item, "/instagram-story-download", false)
                                && !StringUtils.contains(item, "/instagram-reels-video-download", false)
                                && !StringUtils.contains(item, "/instagram-photo-download", false)
                                && !StringUtils.contains(item, "/instagram-story-viewer", false)) {
                            // If it's a video URL, add it to the video list.
                            Log.d("HTML vid", "" + item);
                            // A token link is only ever a video, because the photo test below
                            // requires the absence of "/?token=".
                            videoLinks.add(item);
                        }
                        // Other Instagram links that are not site pages are photos
                        if (StringUtils.contains(item, "instagram", false) && !StringUtils.contains(item, "/?token=", false)
                                && !StringUtils.contains(item, "/instagram-story-download", false)
                                && !StringUtils.contains(item, "/instagram-reels-video-download", false)
                                && !StringUtils.contains(item, "/instagram-photo-download", false)
                                && !StringUtils.contains(item, "/instagram-story-viewer", false)) {
                            // If it's an image URL, add it to the photo list.
                            Log.d("HTMLimg", "" + item);
                            // For example, an item containing "instagram" with no token and none
                            // of the four excluded paths lands here. An item matching neither test
                            // is dropped.
                            photoLinks.add(item);
                        }
                    }

                    // If the download hasn't started yet and we have links, start the download.
                    if (!downloadFlag.element && (videoLinks.size() > 0 || photoLinks.size() > 0)) {
                        // Dismiss the generating link dialog
                        try {
                            // A dismissal failure is only logged, so it never blocks the
                            // downloads.
                            activity.progressDralogGenaratinglink.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Cancel the pending handler callbacks.
                        handler.removeCallbacksAndMessages(null);
                        // Set the flag to indicate that the download has started.
                        downloadFlag.element = true;

                        // Download each queued video.
                        for (String videoLink : videoLinks) {
                            // The name joins ownerPrefix, "_instagram_", the current millis and
                            // a value taken from the link. Links queued within the same
                            // millisecond share the time part.
                            Downloader.download(activity, videoLink,
                                    activity.ownerPrefix + "_instagram_" + System.currentTimeMillis() + "_"
                                    + AppHelper.videoName(videoLink), ".mp4");
                        }

                        // Download each queued photo.
                        for (String photoLink : photoLinks) {
                            // Photos are saved with ".png" whatever format the link points to.
                            Downloader.download(activity, photoLink,
                                    activity.ownerPrefix + "_instagram_" + System.currentTimeMillis() + "_"
                                    + AppHelper.photoName(photoLink), ".png");
                        }
                    }
                    // The lists are not cleared here, so another result sharing them adds to the
                    // same links.
                    return;
                }
            default:
                BypassWebViewClient method7Client = (BypassWebViewClient) target;
                LogHelper.logError("binding.progressBar reciveing data ", (String) value, ((TikTokDownloadCloudBypassWebview_method_7) method7Client.host).binding);

        }
    }
}
