package dialogs;

import android.app.Activity;

import host.DialogBuilder;

/**
 * Shows a message in a dialog.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Its OK button closes the dialog, and the activity too when finish is set.
     */
    public static void show(Activity activity, String message, boolean finish) {
        DialogBuilder builder = new DialogBuilder(activity);
        builder.params.message = message;
        // Only a press of this button finishes the activity.
        builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
            // Dismissed before finish, so the dialog is not left on an activity that is finishing.
            dialog.dismiss();
            if (finish) {
                activity.finish();
            }
        });
        builder.show();
    }
}
