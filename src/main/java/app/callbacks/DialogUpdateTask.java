/*
 * Runnable that updates MainActivity's link generation progress dialog according to an integer
 * kind. Kinds 0 to 5 only replace the dialog's message and leave it showing. Kinds 6 to 10 and the
 * default close it and may raise a login alert. That alert's positive button gets a new
 * DialogClickListener, and its negative button gets one of the shared DialogButtonListener
 * constants, each of which dismisses the alert. Because run calls dialog methods, it must execute
 * on the thread that owns the activity's windows.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;

// ===========================================================================================
// RUNNABLE CALLBACK
// ===========================================================================================

/**
 * Updates the link generation progress dialog of MainActivity.
 * Kinds 0 to 5 report that a download method failed; the other kinds dismiss the
 * dialog and offer an Instagram login.
 */
public final class DialogUpdateTask implements Runnable {
    /**
     * Fixed at construction; it selects one switch branch each time run is called, so running the
     * same task again repeats the same update.
     */
    public final int kind;
    /**
     * Supplies the progressDralogGenaratinglink dialog, the context for the alert and the
     * localized strings. The field is read when run executes, not when the task is built.
     */
    public final MainActivity activity;

    public DialogUpdateTask(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            // Kinds 0 to 2 all set the same text. The dialog stays open, so a later task can still
            // replace the message or dismiss it.
            case 0:
                {
                    ProgressDialog progressDialog = activity.progressDralogGenaratinglink;
                    progressDialog.setMessage("Method 2 failed trying method 3");
                    return;
                }
            case 1:
                {
                    ProgressDialog progressDialog = activity.progressDralogGenaratinglink;
                    progressDialog.setMessage("Method 2 failed trying method 3");
                    return;
                }
            case 2:
                {
                    ProgressDialog progressDialog = activity.progressDralogGenaratinglink;
                    progressDialog.setMessage("Method 2 failed trying method 3");
                    return;
                }
            // Kinds 3 to 5 share a different message that names the first step of the fallback
            // sequence.
            case 3:
                {
                    ProgressDialog progressDialog = activity.progressDralogGenaratinglink;
                    progressDialog.setMessage("Method 1 failed trying method 2");
                    return;
                }
            case 4:
                {
                    ProgressDialog progressDialog = activity.progressDralogGenaratinglink;
                    progressDialog.setMessage("Method 1 failed trying method 2");
                    return;
                }
            case 5:
                {
                    ProgressDialog progressDialog = activity.progressDralogGenaratinglink;
                    progressDialog.setMessage("Method 1 failed trying method 2");
                    return;
                }
            // For kind k from 6 to 10, the login button gets DialogClickListener kind k + 3 and
            // the cancel button gets DialogButtonListener kind k - 3. For example, kind 7 pairs
            // DialogClickListener(activity, 10) with DISMISS_FIFTH, which is kind 4 and simply
            // dismisses the alert.
            case 6:
                {
                    // This is dismissed before the check below, so the progress dialog closes even
                    // when no alert follows.
                    activity.progressDralogGenaratinglink.dismiss();
                    // Skips building and showing the alert while the activity is finishing,
                    // because a dialog needs a live window of that activity.
                    if (!activity.isFinishing()) {
                        // Each run builds and shows a fresh alert, so running two such tasks shows
                        // two alerts.
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setTitle(activity.getString(R.string.logininsta));
                        alertDialog.setMessage(activity.getString(R.string.urlisprivate));
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.logininsta), new DialogClickListener(activity, 9));
                        // DISMISS_FOURTH carries kind 3, one of DialogButtonListener's plain
                        // dismiss branches.
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel), DialogButtonListener.DISMISS_FOURTH);
                        alertDialog.show();
                    }
                    return;
                }
            case 7:
                {
                    activity.progressDralogGenaratinglink.dismiss();
                    if (!activity.isFinishing()) {
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setTitle(activity.getString(R.string.logininsta));
                        alertDialog.setMessage(activity.getString(R.string.urlisprivate));
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.logininsta), new DialogClickListener(activity, 10));
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel), DialogButtonListener.DISMISS_FIFTH);
                        alertDialog.show();
                    }
                    return;
                }
            case 8:
                {
                    activity.progressDralogGenaratinglink.dismiss();
                    if (!activity.isFinishing()) {
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setTitle(activity.getString(R.string.logininsta));
                        alertDialog.setMessage(activity.getString(R.string.urlisprivate));
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.logininsta), new DialogClickListener(activity, 11));
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel), DialogButtonListener.DISMISS_SIXTH);
                        alertDialog.show();
                    }
                    return;
                }
            case 9:
                {
                    activity.progressDralogGenaratinglink.dismiss();
                    if (!activity.isFinishing()) {
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setTitle(activity.getString(R.string.logininsta));
                        alertDialog.setMessage(activity.getString(R.string.urlisprivate));
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.logininsta), new DialogClickListener(activity, 12));
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel), DialogButtonListener.DISMISS_SEVENTH);
                        alertDialog.show();
                    }
                    return;
                }
            case 10:
                {
                    activity.progressDralogGenaratinglink.dismiss();
                    if (!activity.isFinishing()) {
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setTitle(activity.getString(R.string.logininsta));
                        alertDialog.setMessage(activity.getString(R.string.urlisprivate));
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.logininsta), new DialogClickListener(activity, 13));
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel), DialogButtonListener.DISMISS_EIGHTH);
                        alertDialog.show();
                    }
                    return;
                }
            // Covers kind 11 and any other value outside 0 to 10, including negatives, and pairs
            // DialogClickListener kind 14 with DISMISS_NINTH (kind 8).
            default:
                {
                    activity.progressDralogGenaratinglink.dismiss();
                    if (!activity.isFinishing()) {
                        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
                        alertDialog.setTitle(activity.getString(R.string.logininsta));
                        alertDialog.setMessage(activity.getString(R.string.urlisprivate));
                        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, activity.getString(R.string.logininsta), new DialogClickListener(activity, 14));
                        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, activity.getString(R.string.cancel), DialogButtonListener.DISMISS_NINTH);
                        alertDialog.show();
                    }
                    return;
                }
        }
    }
}
