/*
 * Takes the value delivered to a WebView ValueCallback and schedules a delayed
 * ProgressPollRunnable to carry on the link work. The two boolean arrays and both StringRef
 * holders are shared by reference with the creator and with the runnables, so a flag set here is
 * seen by all of them. Kind 0 starts a poll of kind 0, and every other kind starts a poll of kind
 * 1. If scheduling throws, the generating-link progress dialog is closed and an error toast is
 * shown instead.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.webkit.ValueCallback;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;

import refs.StringRef;
import app.util.AppHelper;

/** Receives the result of a script run in the web view and starts polling for the download links. */
public final class LinkValueCallback implements ValueCallback {
    public final int kind;
    /**
     * A one-element array used as a mutable flag shared with the code that built this callback.
     * Index 0 becomes true as soon as any value arrives.
     */
    public final boolean[] downloadClicked;
    public final Handler handler;
    public final MainActivity activity;
    public final StringRef photoLinks;
    public final StringRef videoLinks;
    public final boolean[] downloadStarted;

    public LinkValueCallback(boolean[] downloadClicked, Handler handler, MainActivity mainActivity, StringRef photoLinks, StringRef videoLinks, boolean[] downloadStarted, int kind) {
        this.kind = kind;
        this.downloadClicked = downloadClicked;
        this.handler = handler;
        this.activity = mainActivity;
        this.photoLinks = photoLinks;
        this.videoLinks = videoLinks;
        this.downloadStarted = downloadStarted;
    }

    @Override
    public final void onReceiveValue(Object result) {
        switch (this.kind) {
            case 0: {
                boolean[] downloadClicked = this.downloadClicked;
                Handler handler = this.handler;
                MainActivity activity = this.activity;
                StringRef photoLinks = this.photoLinks;
                StringRef videoLinks = this.videoLinks;
                boolean[] downloadStarted = this.downloadStarted;
                // This cast sits outside the try, so a non-String value throws ClassCastException
                // to the caller. A null value casts without error and is logged as the text null.
                String value = (String) result;
                // The flag is set before scheduling, so it is true even when scheduling then
                // fails.
                downloadClicked[0] = true;
                Log.e("workkkk0", "binding.progressBar reciveing data1 " + value);
                try {
                    // The first poll runs 3000 ms after the value arrives; after that,
                    // ProgressPollRunnable keeps rescheduling itself.
                    handler.postDelayed(new ProgressPollRunnable(activity, handler, photoLinks, videoLinks, downloadStarted, 0), 3000L);
                    return;
                } catch (Exception e) {
                    try {
                        // The dismissal has its own try, so a null or detached dialog cannot stop
                        // the error toast below.
                        Dialog dialog = activity.progressDralogGenaratinglink;
                        dialog.dismiss();
                    } catch (Exception dismissError) {
                        dismissError.printStackTrace();
                    }
                    System.err.println("workkkkkkkkk 5.1");
                    e.printStackTrace();
                    AppHelper.toast(activity, activity.getString(R.string.error_occ));
                    return;
                }
            }
            default: {
                boolean[] downloadClicked = this.downloadClicked;
                Handler handler = this.handler;
                MainActivity activity = this.activity;
                StringRef photoLinks = this.photoLinks;
                StringRef videoLinks = this.videoLinks;
                boolean[] downloadStarted = this.downloadStarted;
                String value = (String) result;
                downloadClicked[0] = true;
                Log.e("workkkk0", "binding.progressBar reciveing data1 " + value);
                try {
                    // The same steps as kind 0, except that the poll is built with kind 1.
                    handler.postDelayed(new ProgressPollRunnable(activity, handler, photoLinks, videoLinks, downloadStarted, 1), 3000L);
                    return;
                } catch (Exception e) {
                    try {
                        Dialog dialog = activity.progressDralogGenaratinglink;
                        dialog.dismiss();
                    } catch (Exception dismissError) {
                        dismissError.printStackTrace();
                    }
                    System.err.println("workkkkkkkkk 5.1");
                    e.printStackTrace();
                    AppHelper.toast(activity, activity.getString(R.string.error_occ));
                    return;
                }
            }
        }
    }
}
