package logging;

import android.content.Context;

/**
 * The base of the app's attach-aware helpers, such as BaseFragment; also puts the rate dialog
 * off when the user picks "later".
 */
public abstract class DebugLogger {
    /** When the rate dialog was last put off, in awesome_app_rate. */
    public static final String RATE_LATER_KEY = "dialog_remind_later";

    /**
     * Puts the rate dialog off: it waits again from now.
     */
    public static void handleRateLater(Context context) {
        // Stores wall-clock milliseconds; apply() saves asynchronously, so the value may not be on
        // disk yet when this returns.
        context.getSharedPreferences("awesome_app_rate", Context.MODE_PRIVATE).edit()
                .putLong(RATE_LATER_KEY, System.currentTimeMillis()).apply();
    }
}
