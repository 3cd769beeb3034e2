/*
 * Sends a click down one of three download paths, chosen by the mode number fixed at construction,
 * and hands each path the same dialog, activity and URL. Modes 0 and 1 delegate to static
 * MainActivity starters, while any other mode closes the dialog itself and tries a web login with
 * the URL, falling back to an error toast.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;

import checks.KotlinChecks;
import app.util.AppHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final MainActivity activity;
    public final String urlwithoutlettersqp_noa;

    public ActionClickListener(Dialog dialog, MainActivity mainActivity, String url, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = mainActivity;
        this.urlwithoutlettersqp_noa = url;
    }

    @Override
    public final void onClick(View view) {
        // Modes 0 and 1 pass the dialog on, so those starters decide when it closes; any other
        // value, such as 2, runs the login path below.
        switch (this.mode) {
            case 0:
                MainActivity.startDownload(this.dialog, this.activity, this.urlwithoutlettersqp_noa);
                return;
            case 1:
                MainActivity.startDownloadAlt(this.dialog, this.activity, this.urlwithoutlettersqp_noa);
                return;
            default:
                Dialog dialog = this.dialog;
                MainActivity mainActivity = this.activity;
                String url = this.urlwithoutlettersqp_noa;
                String tag = MainActivity.TAG;
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                KotlinChecks.checkNotNullParameter(mainActivity, "this$0");
                KotlinChecks.checkNotNullParameter(url, "$urlwithoutlettersqp_noa");
                // The dialog is dismissed before the login attempt, so it is gone even when the
                // login throws.
                dialog.dismiss();
                try {
                    mainActivity.loginSnapIntaWeb(url);
                    return;
                } catch (Exception e) {
                    try {
                        // Closing the progress dialog has its own try, so a null field or a
                        // failing dismiss cannot stop the stack trace and error toast that follow.
                        Dialog progressDialog = mainActivity.progressDralogGenaratinglink;
                        if (progressDialog == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                            progressDialog = null;
                        }
                        progressDialog.dismiss();
                    } catch (Exception dismissError) {
                        dismissError.printStackTrace();
                    }
                    System.err.println("workkkkkkkkk 5.1");
                    e.printStackTrace();
                    AppHelper.toast(mainActivity, mainActivity.getString(R.string.error_occ));
                    return;
                }
        }
    }
}
