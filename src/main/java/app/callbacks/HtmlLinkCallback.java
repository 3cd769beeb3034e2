/*
 * Receives a text value, splits it on "@_@" and sorts the pieces into photo and video link lists
 * held in caller-supplied StringRef holders. The first time a call sees either list non-empty
 * while the shared downloadStarted flag is false, it dismisses the activity's progress dialog,
 * clears the handler's pending work, sets the flag and hands every link to Downloader.download.
 * Because the lists and the flag are owned by the caller and changed in place, later calls still
 * append links but never start downloads. File names begin with the activity's ownerPrefix, the
 * same MainActivity field that MediaDownloadTask writes.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.webkit.ValueCallback;

import app.download.Downloader;
import app.util.AppHelper;
import com.norbelor.socialdownloader.activities.MainActivity;

import checks.KotlinChecks;
import refs.StringRef;
import strings.StringUtils;

import java.util.ArrayList;
import java.util.List;

public final class HtmlLinkCallback implements ValueCallback {
    public final MainActivity activity;
    /**
     * The element must be an ArrayList<String>: the casts below throw ClassCastException for any
     * other type, and a null element makes the first add throw.
     */
    public final StringRef videoLinks;
    /**
     * A one-element array so the caller and this callback share one mutable flag; only index 0 is
     * read or written.
     */
    public final boolean[] downloadStarted;
    public final StringRef photoLinks;
    /**
     * All of its pending callbacks and messages are dropped once downloads begin.
     */
    public final Handler handler;
    public final int mode;

    public HtmlLinkCallback(StringRef photoLinks, StringRef videoLinks, boolean[] downloadStarted, MainActivity activity, Handler handler, int mode) {
        this.mode = mode;
        this.photoLinks = photoLinks;
        this.videoLinks = videoLinks;
        this.downloadStarted = downloadStarted;
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public final void onReceiveValue(Object html) {
        // Both modes handle the received text the same way; links in it are separated by "@_@".
        if (mode == 0) {
            Log.e("workkkk0", "binding.progressBar reciveing data2 " + html);
            // Example: a text made of three pieces joined by "@_@" yields three segments, and each
            // one is tested on its own.
            for (String segment : (List<String>) StringUtils.split((String) html, new String[]{"@_@"})) {
                // A segment is kept only if it contains "scontent" or "cdninstagram"; any other
                // segment is dropped even if it names a .jpg or .mp4 file.
                if (StringUtils.contains(segment, "scontent", false) || StringUtils.contains(segment, "cdninstagram", false)) {
                    // ".jpg" is tested first, so a kept segment containing both ".jpg" and ".mp4"
                    // goes to the photo list, and one containing neither is dropped.
                    if (StringUtils.contains(segment, ".jpg", false)) {
                        Log.d("HTMLimg", "" + segment);
                        ((ArrayList<String>) photoLinks.element).add(segment);
                    } else if (StringUtils.contains(segment, ".mp4", false)) {
                        Log.d("HTML vid", "" + segment);
                        ((ArrayList<String>) videoLinks.element).add(segment);
                    }
                }
            }

            // Tested after this call's links are appended, so the first call that finds any link
            // starts the downloads; every later call finds the flag set and only appends.
            if (!downloadStarted[0] && (((ArrayList<String>) videoLinks.element).size() > 0 || ((ArrayList<String>) photoLinks.element).size() > 0)) {
                try {
                    Dialog progressDialog = activity.progressDralogGenaratinglink;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    } else {
                        // When the dialog field is unset, the exception thrown here is caught just
                        // below and printed, so the downloads still go ahead.
                        KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A null token removes every pending callback and message on this handler.
                handler.removeCallbacksAndMessages(null);
                // Set before any download call, so a callback arriving while the loops run cannot
                // start a second batch.
                downloadStarted[0] = true;

                // The enclosing check already required a non-empty list, so this block runs
                // whenever that check passed.
                if (videoLinks.element == null || photoLinks.element == null || ((ArrayList<String>) videoLinks.element).size() > 0 || ((ArrayList<String>) photoLinks.element).size() > 0) {
                    // The list returned by AppHelper.withoutRepeats replaces the shared element, so the caller sees the
                    // replacement from now on.
                    videoLinks.element = AppHelper.withoutRepeats((ArrayList<String>) videoLinks.element);

                    photoLinks.element = AppHelper.withoutRepeats((ArrayList<String>) photoLinks.element);

                    for (String videoLink : (ArrayList<String>) videoLinks.element) {
                        // Example file name: with ownerPrefix "user_" at time 123 this gives
                        // "user__instagram_123_" followed by AppHelper.videoName's result. The time is read per
                        // link, so two links in the same millisecond differ only in that last
                        // part.
                        Downloader.download(activity, videoLink, activity.ownerPrefix + "_instagram_" + System.currentTimeMillis() + "_" + AppHelper.videoName(videoLink), ".mp4");
                    }
                    for (String photoLink : (ArrayList<String>) photoLinks.element) {
                        // Photo links, although matched on ".jpg", are passed with the ".png"
                        // extension; the name is built the same way as for videos.
                        Downloader.download(activity, photoLink, activity.ownerPrefix + "_instagram_" + System.currentTimeMillis() + "_" + AppHelper.photoName(photoLink), ".png");
                    }
                }
            }
        } else {
            Log.e("workkkk0", "binding.progressBar reciveing data2 " + html);
            for (String segment : (List<String>) StringUtils.split((String) html, new String[]{"@_@"})) {
                if (StringUtils.contains(segment, "scontent", false) || StringUtils.contains(segment, "cdninstagram", false)) {
                    if (StringUtils.contains(segment, ".jpg", false)) {
                        Log.d("HTMLimg", "" + segment);
                        ((ArrayList<String>) photoLinks.element).add(segment);
                    } else if (StringUtils.contains(segment, ".mp4", false)) {
                        Log.d("HTML vid", "" + segment);
                        ((ArrayList<String>) videoLinks.element).add(segment);
                    }
                }
            }

            if (!downloadStarted[0] && (((ArrayList<String>) videoLinks.element).size() > 0 || ((ArrayList<String>) photoLinks.element).size() > 0)) {
                try {
                    Dialog progressDialog = activity.progressDralogGenaratinglink;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    } else {
                        KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                        throw null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                handler.removeCallbacksAndMessages(null);
                // Same flag and order of steps as the mode 0 branch.
                downloadStarted[0] = true;

                if (videoLinks.element == null || photoLinks.element == null || ((ArrayList<String>) videoLinks.element).size() > 0 || ((ArrayList<String>) photoLinks.element).size() > 0) {
                    videoLinks.element = AppHelper.withoutRepeats((ArrayList<String>) videoLinks.element);

                    photoLinks.element = AppHelper.withoutRepeats((ArrayList<String>) photoLinks.element);

                    for (String videoLink : (ArrayList<String>) videoLinks.element) {
                        Downloader.download(activity, videoLink, activity.ownerPrefix + "_instagram_" + System.currentTimeMillis() + "_" + AppHelper.videoName(videoLink), ".mp4");
                    }
                    for (String photoLink : (ArrayList<String>) photoLinks.element) {
                        // Videos are all started before any photo, in the order the replaced lists
                        // hold them.
                        Downloader.download(activity, photoLink, activity.ownerPrefix + "_instagram_" + System.currentTimeMillis() + "_" + AppHelper.photoName(photoLink), ".png");
                    }
                }
            }
        }
    }

}
