/*
 * Handles a dialog button click: it dismisses the dialog, loads the saved Instagram preference
 * with InstagramPrefLoader and picks a download path on the activity depending on whether a usable
 * user id is stored. With an id, every mode calls downloadInstagramImageOrVideodata with
 * urlParams.element and a cookie string built from the stored user id and session id. Without one,
 * mode 0 calls downloadInstagramImageOrVideoResponseOkhttp on urlWithoutLetters, while every other
 * mode starts a ButtonCodes object with it. Any exception thrown on the way dismisses the
 * activity's link progress dialog and shows the error_occ toast string.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.models.instawithlogin.ModelInstagramPref;
import app.ads.InstagramPrefLoader;
import checks.KotlinChecks;
import refs.StringRef;

import app.util.AppHelper;

public final class InstagramDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;
    public final MainActivity activity;
    /**
     * Read only when the button is clicked: its element is cast to String and used as the URL for
     * the logged-in path.
     */
    public final StringRef urlParams;
    /**
     * Passed on only when no usable Instagram user id is stored.
     */
    public final String urlWithoutLetters;

    public InstagramDialogClickListener(Dialog dialog, MainActivity activity, StringRef urlParams, String urlWithoutLetters, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.activity = activity;
        this.urlParams = urlParams;
        this.urlWithoutLetters = urlWithoutLetters;
    }

    @Override
    public final void onClick(View v) {
        // Starts true and is cleared only by the stored-id check, so a valid id keeps the
        // logged-in path.
        boolean loggedIn = true;
        if (this.mode == 0) {
            Dialog dialog = this.dialog;
            MainActivity activity = this.activity;
            StringRef urlParams = this.urlParams;
            String urlWithoutLetters = this.urlWithoutLetters;
            String sessionKey = MainActivity.sessionKey;
            KotlinChecks.checkNotNullParameter(dialog, "$dialog");
            KotlinChecks.checkNotNullParameter(activity, "this$0");
            KotlinChecks.checkNotNullParameter(urlParams, "$urlwithoutlettersqp");
            KotlinChecks.checkNotNullParameter(urlWithoutLetters, "$urlwithoutlettersqp_noa");
            dialog.dismiss();
            try {
                System.err.println("workkkkkkkkk 4 ");
                ModelInstagramPref pref = new InstagramPrefLoader(activity).load();
                // The || chain stops at the first true test, so a null pref never has its getter
                // called; a null id, the marker "oopsDintWork" or an empty id all count as not
                // logged in.
                if (pref == null || pref.getPREFERENCE_USERID() == null || KotlinChecks.areEqual(pref.getPREFERENCE_USERID(), "oopsDintWork") || KotlinChecks.areEqual(pref.getPREFERENCE_USERID(), "")) {
                    loggedIn = false;
                }
                if (!loggedIn) {
                    activity.downloadInstagramImageOrVideoResponseOkhttp(urlWithoutLetters);
                } else {
                    System.err.println("workkkkkkkkk 476 " + urlParams.element + "____ds_user_id=" + pref.getPREFERENCE_USERID() + "; sessionid=<hidden>");
                    // The cookie text joins both stored values, e.g. user id 42 and session s1
                    // give "ds_user_id=42; sessionid=s1".
                    activity.downloadInstagramImageOrVideodata((String) urlParams.element, "ds_user_id=" + pref.getPREFERENCE_USERID() + "; sessionid=" + pref.getPREFERENCE_SESSIONID());
                }
            } catch (Exception e) {
                // Dismissing the progress dialog sits in its own try, so a failure there is only
                // printed and the error toast below still shows.
                try {
                    Dialog progressDialog = activity.progressDralogGenaratinglink;
                    if (progressDialog == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                    }
                    progressDialog.dismiss();
                } catch (Exception dismissError) {
                    dismissError.printStackTrace();
                }
                System.err.println("workkkkkkkkk 5");
                e.printStackTrace();
                AppHelper.toast(activity, activity.getString(R.string.error_occ));
            }
        } else {
            // Any mode other than 0; it differs from mode 0 only in the not-logged-in fallback.
            Dialog dialog = this.dialog;
            MainActivity activity = this.activity;
            StringRef urlParams = this.urlParams;
            String urlWithoutLetters = this.urlWithoutLetters;
            String sessionKey = MainActivity.sessionKey;
            KotlinChecks.checkNotNullParameter(dialog, "$dialog");
            KotlinChecks.checkNotNullParameter(activity, "this$0");
            KotlinChecks.checkNotNullParameter(urlParams, "$urlwithoutlettersqp");
            KotlinChecks.checkNotNullParameter(urlWithoutLetters, "$urlwithoutlettersqp_noa");
            dialog.dismiss();
            try {
                System.err.println("workkkkkkkkk 4 ");
                ModelInstagramPref pref = new InstagramPrefLoader(activity).load();
                if (pref == null || pref.getPREFERENCE_USERID() == null || KotlinChecks.areEqual(pref.getPREFERENCE_USERID(), "oopsDintWork") || KotlinChecks.areEqual(pref.getPREFERENCE_USERID(), "")) {
                    loggedIn = false;
                }
                if (!loggedIn) {
                    // Instead of downloadInstagramImageOrVideoResponseOkhttp, this path hands the
                    // URL to a new ButtonCodes object, passing the activity twice, and calls its
                    // start().
                    new ButtonCodes(urlWithoutLetters, activity, activity, 0).start();
                    System.err.println("workkkkkkkkk 4 " + urlWithoutLetters);
                } else {
                    System.err.println("workkkkkkkkk 476 " + urlParams.element + "____ds_user_id=" + pref.getPREFERENCE_USERID() + "; sessionid=<hidden>");
                    activity.downloadInstagramImageOrVideodata((String) urlParams.element, "ds_user_id=" + pref.getPREFERENCE_USERID() + "; sessionid=" + pref.getPREFERENCE_SESSIONID());
                }
            } catch (Exception e) {
                try {
                    Dialog progressDialog = activity.progressDralogGenaratinglink;
                    if (progressDialog == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                    }
                    progressDialog.dismiss();
                } catch (Exception dismissError) {
                    dismissError.printStackTrace();
                }
                System.err.println("workkkkkkkkk 5");
                e.printStackTrace();
                AppHelper.toast(activity, activity.getString(R.string.error_occ));
            }
        }
    }
}
