/*
 * Runs the main screen's link-collecting script in its web view and passes every field it holds to
 * the HtmlLinkCallback that gets the script's result. The two link holders, the started flag, the
 * handler and kind all go to that callback. Because it is a Runnable, a Handler can schedule the
 * query.
 */
package app.callbacks;

import android.os.Handler;

import com.norbelor.socialdownloader.activities.MainActivity;

import refs.StringRef;

/**
 * Asks the main screen's download page for its links, joined with "@_@", for HtmlLinkCallback.
 */
public final class ProgressUpdateRunnable implements Runnable {
    public final MainActivity activity;
    public final StringRef photoLinks;
    public final StringRef videoLinks;
    /**
     * An array is passed by reference, so a write to it by the callback is seen by every holder of
     * the same array.
     */
    public final boolean[] downloadStarted;
    public final Handler handler;
    public final int kind;

    public ProgressUpdateRunnable(MainActivity activity, StringRef photoLinks, StringRef videoLinks, boolean[] downloadStarted, Handler handler, int kind) {
        this.activity = activity;
        this.photoLinks = photoLinks;
        this.videoLinks = videoLinks;
        this.downloadStarted = downloadStarted;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void run() {
        // evaluateJavascript hands its result back later, so run returns before any links are
        // known.
        activity.binding.webView.evaluateJavascript(MainActivity.PAGE_LINKS_SCRIPT,
                new HtmlLinkCallback(photoLinks, videoLinks, downloadStarted, activity, handler, kind));
    }
}
