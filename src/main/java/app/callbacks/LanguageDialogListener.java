/*
 * Handles a click in a language dialog. A choice from 0 to 8 selects a fixed locale code, which is
 * applied through AppUtils.setLocale. That branch also sets the window's layout direction, stores
 * the code under "lang" in the private "lang_pref" preferences, recreates the activity and
 * dismisses the dialog. Any other choice, including the 9 set by the two-argument constructor,
 * only dismisses the dialog and the activity's progress dialog. The activity, dialog and choice
 * are final and set at construction, so each instance always takes the same branch.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import AllaRex.AppUtils;
import com.norbelor.socialdownloader.activities.MainActivity;
import checks.KotlinChecks;

public final class LanguageDialogListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    /**
     * Maps 0=en, 1=fr, 2=ar, 3=ur, 4=de, 5=tr, 6=pt, 7=zh and 8=hi. Values outside 0-8 select the
     * close-only branch.
     */
    public final int choice;

    /**
     * Stores the three values unchanged. No range check is made, so a negative choice or one above
     * 8 simply reaches the default branch.
     */
    public LanguageDialogListener(MainActivity activity, Dialog dialog, int choice) {
        this.choice = choice;
        this.activity = activity;
        this.dialog = dialog;
    }
    /**
     * Fixes choice at 9, which no case matches, so a click made through this listener only closes
     * dialogs. Its arguments come in the opposite order from the three-argument constructor,
     * dialog first.
     */
    public LanguageDialogListener( Dialog dialog,MainActivity activity) {
        this.choice=9;this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String staticText=MainActivity.STATIC_TEXT;
        // choices 0-8 switch the app language; any other value only closes the dialogs
        switch (choice){
            case 0:{
                // The null checks on the two fields are repeated in every case because each case
                // returns on its own.
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                AppUtils.setLocale(activity.getApplication(), "en");

                // The direction is set on the decor view of the current window, so the change
                // applies before the activity is recreated.
                activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. A read of "lang" made right after therefore already returns the new
                // code.
                SharedPreferences.Editor editor = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE).edit();
                KotlinChecks.checkNotNullExpressionValue(editor, "getSharedPreferences(\n  \u2026                 ).edit()");
                editor.putString("lang", "en");
                editor.apply();

                // recreate is called only after the locale, direction and stored code are all set.
                // The dialog is dismissed after it.
                activity.recreate();
                dialog.dismiss();
                return;
            }
            case 1:{
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                AppUtils.setLocale(activity.getApplication(), "fr");

                activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                SharedPreferences.Editor editor = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE).edit();
                KotlinChecks.checkNotNullExpressionValue(editor, "getSharedPreferences(\n  \u2026                 ).edit()");
                editor.putString("lang", "fr");
                editor.apply();

                activity.recreate();
                dialog.dismiss();
                return;

            }
            case 2:{
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                AppUtils.setLocale(activity.getApplication(), "ar");

                // Cases 2 ("ar") and 3 ("ur") are the only ones that set right-to-left; every
                // other case sets left-to-right.
                activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                SharedPreferences.Editor editor = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE).edit();
                KotlinChecks.checkNotNullExpressionValue(editor, "getSharedPreferences(\n  \u2026                 ).edit()");
                editor.putString("lang", "ar");
                editor.apply();

                activity.recreate();
                dialog.dismiss();
                return;
            }
            case 3:{
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                AppUtils.setLocale(activity.getApplication(), "ur");

                activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
                SharedPreferences.Editor editor = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE).edit();
                KotlinChecks.checkNotNullExpressionValue(editor, "getSharedPreferences(\n  \u2026                 ).edit()");
                editor.putString("lang", "ur");
                editor.apply();

                activity.recreate();
                dialog.dismiss();
                return;

            }
            case 4:{
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                // Cases 4 to 8 repeat case 0 step for step, with only the locale code changed.
                AppUtils.setLocale(activity.getApplication(), "de");

                activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                SharedPreferences.Editor editor = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE).edit();
                KotlinChecks.checkNotNullExpressionValue(editor, "getSharedPreferences(\n  \u2026                 ).edit()");
                editor.putString("lang", "de");
                editor.apply();

                activity.recreate();
                dialog.dismiss();
                return;

            }
            case 5:{
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                AppUtils.setLocale(activity.getApplication(), "tr");

                activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                SharedPreferences.Editor editor = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE).edit();
                KotlinChecks.checkNotNullExpressionValue(editor, "getSharedPreferences(\n  \u2026                 ).edit()");
                editor.putString("lang", "tr");
                editor.apply();

                activity.recreate();
                dialog.dismiss();
                return;

            }
            case 6:{
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                AppUtils.setLocale(activity.getApplication(), "pt");

                activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                SharedPreferences.Editor editor = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE).edit();
                KotlinChecks.checkNotNullExpressionValue(editor, "getSharedPreferences(\n  \u2026                 ).edit()");
                editor.putString("lang", "pt");
                editor.apply();

                activity.recreate();
                dialog.dismiss();
                return;

            }
            case 7:{
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                AppUtils.setLocale(activity.getApplication(), "zh");

                activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                SharedPreferences.Editor editor = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE).edit();
                KotlinChecks.checkNotNullExpressionValue(editor, "getSharedPreferences(\n  \u2026                 ).edit()");
                editor.putString("lang", "zh");
                editor.apply();

                activity.recreate();
                dialog.dismiss();
                return;

            }
            // Case 8 stores "hi" and, like case 0, keeps left-to-right direction.
            case 8:{
                KotlinChecks.checkNotNullParameter(activity, "this$0");
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                AppUtils.setLocale(activity.getApplication(), "hi");

                activity.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
                SharedPreferences.Editor editor = activity.getSharedPreferences("lang_pref", Context.MODE_PRIVATE).edit();
                KotlinChecks.checkNotNullExpressionValue(editor, "getSharedPreferences(\n  \u2026                 ).edit()");
                editor.putString("lang", "hi");
                editor.apply();

                activity.recreate();
                dialog.dismiss();
                return;

            }
            // Reached for any choice outside 0-8, with no locale, preference or recreate step.
            default:
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                KotlinChecks.checkNotNullParameter(activity, "this$0");

                // The language dialog is dismissed outside the try, so only the progress-dialog
                // step below is guarded.
                dialog.dismiss();
                try {
                    // A null progress-dialog field goes to the uninitialized-property check, and
                    // the catch prints that exception. The language dialog is already closed by
                    // then, and the click ends without further effect.
                    Dialog progressDialog = activity.progressDralogGenaratinglink;
                    if (progressDialog == null) {
                        KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                        throw null;
                    }
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }
    }

}
