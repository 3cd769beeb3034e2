/*
 * Supplies shared DialogInterface click handlers whose behaviour is picked by an integer kind that
 * is fixed when the handler is built. The DISMISS_* constants hold kinds 0 to 23 in declaration
 * order, and onClick switches on that kind. Most kinds dismiss the clicked dialog. Kinds 19 to 21
 * call DownloadVideosMain.onDialogConfirmed instead. Kind 18 and the default branch read
 * DownloadVideosMain's static state and may close its progress dialog. Since kind is the only
 * field and it is final, one instance can be attached to many dialogs at once.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.norbelor.socialdownloader.webservices.DownloadVideosMain;

// ===========================================================================================
// DIALOG CALLBACK LISTENERS
// ===========================================================================================

/**
 * Dialog button listener shared by several dialogs; the kind selects the action.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * Kind 0; it and kinds 1 to 17 and 22 dismiss whichever dialog was clicked, so the same
     * instance can serve any dialog.
     */
    public static final DialogButtonListener DISMISS_FIRST = new DialogButtonListener(0);

    public static final DialogButtonListener DISMISS_SECOND = new DialogButtonListener(1);

    public static final DialogButtonListener DISMISS_THIRD = new DialogButtonListener(2);

    public static final DialogButtonListener DISMISS_FOURTH = new DialogButtonListener(3);

    public static final DialogButtonListener DISMISS_FIFTH = new DialogButtonListener(4);

    public static final DialogButtonListener DISMISS_SIXTH = new DialogButtonListener(5);

    public static final DialogButtonListener DISMISS_SEVENTH = new DialogButtonListener(6);

    public static final DialogButtonListener DISMISS_EIGHTH = new DialogButtonListener(7);

    public static final DialogButtonListener DISMISS_NINTH = new DialogButtonListener(8);

    public static final DialogButtonListener DISMISS_TENTH = new DialogButtonListener(9);

    public static final DialogButtonListener DISMISS_ELEVENTH = new DialogButtonListener(10);

    public static final DialogButtonListener DISMISS_TWELFTH = new DialogButtonListener(11);

    public static final DialogButtonListener DISMISS_THIRTEENTH = new DialogButtonListener(12);

    public static final DialogButtonListener DISMISS_FOURTEENTH = new DialogButtonListener(13);

    public static final DialogButtonListener DISMISS_FIFTEENTH = new DialogButtonListener(14);

    public static final DialogButtonListener DISMISS_SIXTEENTH = new DialogButtonListener(15);

    public static final DialogButtonListener DISMISS_SEVENTEENTH = new DialogButtonListener(16);

    public static final DialogButtonListener DISMISS_EIGHTEENTH = new DialogButtonListener(17);

    /**
     * Closes the DownloadVideosMain dialog unless a scan was started.
     */
    public static final DialogButtonListener DISMISS_NINETEENTH = new DialogButtonListener(18);

    /**
     * Kind 19; this and kinds 20 and 21 do not dismiss the clicked dialog but call
     * DownloadVideosMain.onDialogConfirmed.
     */
    public static final DialogButtonListener DISMISS_TWENTIETH = new DialogButtonListener(19);

    public static final DialogButtonListener DISMISS_TWENTY_FIRST = new DialogButtonListener(20);

    public static final DialogButtonListener DISMISS_TWENTY_SECOND = new DialogButtonListener(21);

    /**
     * Kind 22 dismisses the clicked dialog, like kinds 0 to 17.
     */
    public static final DialogButtonListener DISMISS_TWENTY_THIRD = new DialogButtonListener(22);

    /**
     * Closes the DownloadVideosMain dialog unless a scan was started.
     */
    public static final DialogButtonListener DISMISS_TWENTY_FOURTH = new DialogButtonListener(23);

    /**
     * Set once and never changed, so a given listener always takes the same branch; any value not
     * listed in the switch falls to the default branch.
     */
    public final int kind;

    public DialogButtonListener(int kind) {
        this.kind = kind;
    }

    /**
     * The which argument, identifying the pressed button, is ignored; only kind decides the
     * action.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
    case 0:
        {
            dialog.dismiss();
            return;
        }
    case 1:
        {
            dialog.dismiss();
            return;
        }
    case 2:
        dialog.dismiss();
        return;
    case 3:
        {
            dialog.dismiss();
            return;
        }
    case 4:
        {
            dialog.dismiss();
            return;
        }
    case 5:
        {
            dialog.dismiss();
            return;
        }
    case 6:
        {
            dialog.dismiss();
            return;
        }
    case 7:
        {
            dialog.dismiss();
            return;
        }
    case 8:
        dialog.dismiss();
        return;
    case 9:
        dialog.dismiss();
        return;
    case 10:
        {
            dialog.dismiss();
            return;
        }
    case 11:
        {
            dialog.dismiss();
            return;
        }
    case 12:
        {
            dialog.dismiss();
            return;
        }
    case 13:
        {
            dialog.dismiss();
            return;
        }
    case 14:
        {
            dialog.dismiss();
            return;
        }
    case 15:
        dialog.dismiss();
        return;
    case 16:
        dialog.dismiss();
        return;
    case 17:
        dialog.dismiss();
        return;
    case 18:
        {
            // When a scan click has been recorded, the progress dialog is left open. In neither
            // case is the clicked dialog itself dismissed here.
            if (!DownloadVideosMain.isClickedownloadbtnscan) {
                DownloadVideosMain.progressDialog.dismiss();
                return;
            }
            return;
        }
    case 19:
        {
            DownloadVideosMain.onDialogConfirmed();
            return;
        }
    case 20:
        {
            DownloadVideosMain.onDialogConfirmed();
            return;
        }
    case 21:
        {
            DownloadVideosMain.onDialogConfirmed();
            return;
        }
    case 22:
        {
            dialog.dismiss();
            return;
        }
    // Handles kind 23 (DISMISS_TWENTY_FOURTH) and any other unlisted value, such as -1 or 99, with
    // the same check as kind 18.
    default:
        {
            if (!DownloadVideosMain.isClickedownloadbtnscan) {
                DownloadVideosMain.progressDialog.dismiss();
                return;
            }
            return;
        }
    }
    }
}
