/*
 * Runs over and over on the given Handler. On each run it posts a new ProgressUpdateRunnable to
 * the activity's UI thread, carrying the shared link holders and the download flag, and then
 * schedules itself again 3500 ms later. run has no stop condition of its own, so the loop goes on
 * until the instance is removed from the handler's queue. Kind only decides whether the update
 * runnable is built with kind 0 or kind 1.
 */
package app.callbacks;

import android.os.Handler;

import com.norbelor.socialdownloader.activities.MainActivity;

import refs.StringRef;

/** Posts a progress update to the UI thread and reschedules itself every 3.5 seconds. */
public final class ProgressPollRunnable implements Runnable {
    public final int kind;
    public final boolean[] downloadStarted;
    public final Handler handler;
    public final MainActivity activity;
    public final StringRef photoLinks;
    public final StringRef videoLinks;

    public ProgressPollRunnable(MainActivity mainActivity, Handler handler, StringRef photoLinks, StringRef videoLinks, boolean[] downloadStarted, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.handler = handler;
        this.photoLinks = photoLinks;
        this.videoLinks = videoLinks;
        this.downloadStarted = downloadStarted;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity activity = this.activity;
                StringRef photoLinks = this.photoLinks;
                StringRef videoLinks = this.videoLinks;
                boolean[] downloadStarted = this.downloadStarted;
                Handler handler = this.handler;
                // runOnUiThread runs the update at once if already on the UI thread and queues it
                // otherwise. A new update object is made on every run, but it gets the same shared
                // references each time.
                activity.runOnUiThread(new ProgressUpdateRunnable(activity, photoLinks, videoLinks, downloadStarted, handler, 0));
                // Reposting this same instance gives a fixed gap after each run. When started by
                // LinkValueCallback, the runs fall at about 3.0 s, 6.5 s and 10.0 s after the
                // script result, and so on.
                this.handler.postDelayed(this, 3500L);
                return;
            }
            default: {
                MainActivity activity = this.activity;
                StringRef photoLinks = this.photoLinks;
                StringRef videoLinks = this.videoLinks;
                boolean[] downloadStarted = this.downloadStarted;
                Handler handler = this.handler;
                activity.runOnUiThread(new ProgressUpdateRunnable(activity, photoLinks, videoLinks, downloadStarted, handler, 1));
                this.handler.postDelayed(this, 3500L);
                return;
            }
        }
    }
}
