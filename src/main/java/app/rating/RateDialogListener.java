/*
 * Handles a click on one of two rating dialog buttons, chosen by kind when the listener is built.
 * The never path writes a do-not-show-again flag into a private preference file, and the later
 * path hands the context to DebugLogger.handleRateLater. Each path logs the click under the
 * awesome_app_rating tag.
 */
package app.rating;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.util.Log;

import buttons.ActionButton;
import checks.KotlinChecks;
import logging.DebugLogger;

public final class RateDialogListener implements DialogInterface.OnClickListener {
    // 0 handles the "rate never" button, any other value the "rate later" button.
    public final int kind;

    public final Context context;

    public final ActionButton button;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Kind 0 selects the never path; every other value, such as 1 or -1, falls to the default
        // branch.
        switch (this.kind) {
            case 0:
                final Context context = this.context;
                final ActionButton button = this.button;
                KotlinChecks.checkNotNullParameter(context, "$context");
                KotlinChecks.checkNotNullParameter(button, "$button");
                Log.i("awesome_app_rating", "Rate never button clicked.");
                Log.d("awesome_app_rating", "Set do not show again.");
                // The preference file name has to match whatever reads
                // the do-not-show-again flag back.
                SharedPreferences sharedPreferences = context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE);
                KotlinChecks.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE)");
                SharedPreferences.Editor edit = sharedPreferences.edit();
                KotlinChecks.checkNotNullExpressionValue(edit, "editor");
                // Stores true under dialog_do_not_show_again; a second click writes the same value
                // again.
                edit.putBoolean("dialog_do_not_show_again", true);
                // apply updates the in-memory preferences at once and writes them to disk in the
                // background, without reporting a failure.
                edit.apply();
                Log.i("awesome_app_rating", "Rate never button has no click listener.");
                return;
            default:
                final Context context2 = this.context;
                final ActionButton actionButton = this.button;
                KotlinChecks.checkNotNullParameter(context2, "$context");
                KotlinChecks.checkNotNullParameter(actionButton, "$rateLaterButton");
                Log.i("awesome_app_rating", "Rate later button clicked.");
                // Unlike the never path, this branch writes no preference itself; it delegates the
                // rate-later work to handleRateLater.
                DebugLogger.handleRateLater(context2);
                Log.i("awesome_app_rating", "Rate later button has no click listener.");
        }
    }

    public RateDialogListener(Context context, ActionButton button, int kind) {
        this.kind = kind;
        this.context = context;
        this.button = button;
    }
}
