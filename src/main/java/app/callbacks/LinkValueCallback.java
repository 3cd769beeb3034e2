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

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        switch (this.kind) {
            case 0: {
                boolean[] isdownloadclicked = this.downloadClicked;
                Handler handler2 = this.handler;
                MainActivity activity = this.activity;
                StringRef listoflink_photos = this.photoLinks;
                StringRef listoflink_videos = this.videoLinks;
                boolean[] isdownloadstarted = this.downloadStarted;
                String value = (String) obj;
                isdownloadclicked[0] = true;
                Log.e("workkkk0", "binding.progressBar reciveing data1 " + value);
                try {
                    handler2.postDelayed(new ProgressPollRunnable(activity, handler2, listoflink_photos, listoflink_videos, isdownloadstarted, 0), 3000L);
                    return;
                } catch (Exception e) {
                    try {
                        Dialog dialog = activity.progressDralogGenaratinglink;
                        dialog.dismiss();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    System.err.println("workkkkkkkkk 5.1");
                    e.printStackTrace();
                    AppHelper.toast(activity, activity.getString(R.string.error_occ));
                    return;
                }
            }
            default: {
                boolean[] isdownloadclicked = this.downloadClicked;
                Handler handler2 = this.handler;
                MainActivity activity = this.activity;
                StringRef listoflink_photos = this.photoLinks;
                StringRef listoflink_videos = this.videoLinks;
                boolean[] isdownloadstarted = this.downloadStarted;
                String value = (String) obj;
                isdownloadclicked[0] = true;
                Log.e("workkkk0", "binding.progressBar reciveing data1 " + value);
                try {
                    handler2.postDelayed(new ProgressPollRunnable(activity, handler2, listoflink_photos, listoflink_videos, isdownloadstarted, 1), 3000L);
                    return;
                } catch (Exception e) {
                    try {
                        Dialog dialog = activity.progressDralogGenaratinglink;
                        dialog.dismiss();
                    } catch (Exception e2) {
                        e2.printStackTrace();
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
