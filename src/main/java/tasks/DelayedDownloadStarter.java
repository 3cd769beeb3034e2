/*
 * Each run asks the web view to evaluate PAGE_LINKS_SCRIPT with a new ScriptResultCallback, then
 * posts itself again on the same handler 2000 ms later. run never cancels that repost.
 */
package tasks;

import android.os.Handler;

import com.norbelor.socialdownloader.activities.MainActivity;

import java.util.ArrayList;

import app.callbacks.ScriptResultCallback;
import refs.DownloadFlag;

/**
 * Asks the main screen's download page for its links, joined with "@_@", every two seconds until
 * ScriptResultCallback mode 10 starts the downloads and stops it.
 */
public final class DelayedDownloadStarter implements Runnable {
    public final MainActivity activity;
    public final Handler handler;
    /**
     * The lists and the flag are shared with every callback that the runs create, so each callback
     * sees the same objects.
     */
    public final ArrayList<String> videoLinks;
    public final ArrayList<String> photoLinks;
    public final DownloadFlag downloadFlag;

    public DelayedDownloadStarter(MainActivity activity, Handler handler, ArrayList<String> videoLinks,
                                  ArrayList<String> photoLinks, DownloadFlag downloadFlag) {
        this.activity = activity;
        this.handler = handler;
        this.videoLinks = videoLinks;
        this.photoLinks = photoLinks;
        this.downloadFlag = downloadFlag;
    }

    @Override
    public void run() {
        activity.binding.webView.evaluateJavascript(MainActivity.PAGE_LINKS_SCRIPT,
                new ScriptResultCallback(activity, videoLinks, photoLinks, downloadFlag, handler));
        // evaluateJavascript returns before the script result arrives, so the next run is
        // scheduled whether or not the previous result has come back.
        handler.postDelayed(this, 2000L);
    }
}
