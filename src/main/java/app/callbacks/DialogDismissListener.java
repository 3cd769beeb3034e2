/*
 * Closes a dialog when a view is clicked; the mode fixed at construction decides whether closing
 * is all that happens or whether DownloadVideosMain.startDownloads() runs right after.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;

import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.services.MyFirebaseMessagingService;
import com.norbelor.socialdownloader.webservices.DownloadVideosMain;
import checks.KotlinChecks;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Values 0 and 1 only dismiss; any other value also starts downloads.
     */
    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                Dialog dialog = this.dialog;
                String sessionKey = MainActivity.sessionKey;
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            }
            case 1: {
                Dialog dialog = this.dialog;
                WindowManager.LayoutParams params = MyFirebaseMessagingService.layoutParams;
                dialog.dismiss();
                return;
            }
            // Reached for every mode but 0 and 1; dismiss runs first, so the dialog is gone before
            // startDownloads is called.
            default: {
                Dialog dialog = this.dialog;
                dialog.dismiss();
                DownloadVideosMain.startDownloads();
                return;
            }
        }
    }
}
