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

/**
 * Callback for the result of a JavaScript evaluation in the main activity's WebView.
 *
 * Kind 0 schedules a delayed download start.
 * Kind 1 splits the returned HTML into video and photo download links and
 * starts the downloads once, when links are found.
 */
public final class ScriptResultCallback implements ValueCallback {
    /**
     * Selects the branch in onReceiveValue: 0 for the constructor taking the handler first, 1 for
     * the one taking the activity first.
     */
    public final int kind;
    public final MainActivity activity;
    public final Handler handler;
    /**
     * Shared with the caller and appended to on every kind 1 result, so links from earlier results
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
     * Kind 0: the argument order differs from the kind 1 constructor only so the two overloads can
     * be told apart.
     */
    public ScriptResultCallback(Handler handler, MainActivity activity, ArrayList<String> videoLinks,
                                ArrayList<String> photoLinks, DownloadFlag downloadFlag) {
        this.kind = 0;
        this.handler = handler;
        this.activity = activity;
        this.videoLinks = videoLinks;
        this.photoLinks = photoLinks;
        this.downloadFlag = downloadFlag;
    }

    /**
     * Kind 1: the argument order is the only thing separating this overload from the kind 0 one,
     * so swapping arguments changes the kind.
     */
    public ScriptResultCallback(MainActivity activity, ArrayList<String> videoLinks, ArrayList<String> photoLinks,
                                DownloadFlag downloadFlag, Handler handler) {
        this.kind = 1;
        this.activity = activity;
        this.videoLinks = videoLinks;
        this.photoLinks = photoLinks;
        this.downloadFlag = downloadFlag;
        this.handler = handler;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // Any kind other than 0 runs the link-parsing branch.
        switch (kind) {
            case 0:
                {
                    // Cast the result from JavaScript evaluation to a String.
                    String result = (String) value;
                    // The cast above throws ClassCastException if the script result is not a
                    // String, before anything is logged.
                    Log.e("workkkk0", "binding.progressBar reciveing data " + result);
                    try {
                        // The starter gets the same handler, lists and flag, so a kind 1 result
                        // can later cancel it with removeCallbacksAndMessages.
                        handler.postDelayed(new DelayedDownloadStarter(activity, handler, videoLinks, photoLinks, downloadFlag), 2000L);
                    } catch (Exception e) {
                        // Dismiss the generating link dialog
                        try {
                            // Dismissal is wrapped on its own so a failure here still lets the
                            // error message below be shown.
                            activity.progressDralogGenaratinglink.dismiss();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        System.err.println("workkkkkkkkk 5.1");
                        e.printStackTrace();
                        // Shown only when posting the delayed start threw.
                        com.bumptech.glide.aUMde_2.aux(activity, activity.getString(R.string.error_occ));
                    }
                    return;
                }
            default:
                {
                    // Cast the result from JavaScript evaluation to a String.
                    String result = (String) value;
                    Log.e("workkkk0", "binding.progressBar reciveing data " + result);

                    // Close the modal on the page
                    activity.binding.webView.evaluateJavascript("javascript:(function() { var bbb = document.getElementById('closeModalBtn');bbb.click();})();",
                            CloseModalCallback.INSTANCE);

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
                        for (String imglink : videoLinks) {
                            // The name joins downloadPrefix, "_instagram_", the current millis and
                            // a value taken from the link. Links queued within the same
                            // millisecond share the time part.
                            com.bumptech.glide.AuN.nUH(activity, imglink,
                                    activity.downloadPrefix + "_instagram_" + System.currentTimeMillis() + "_"
                                    + com.bumptech.glide.aUMde_2.CoB(imglink), ".mp4");
                        }

                        // Download each queued photo.
                        for (String imglink : photoLinks) {
                            // Photos are saved with ".png" whatever format the link points to.
                            com.bumptech.glide.AuN.nUH(activity, imglink,
                                    activity.downloadPrefix + "_instagram_" + System.currentTimeMillis() + "_"
                                    + com.bumptech.glide.aUMde_2.COR(imglink), ".png");
                        }
                    }
                    // The lists are not cleared here, so another result sharing them adds to the
                    // same links.
                    return;
                }
        }
    }
}
