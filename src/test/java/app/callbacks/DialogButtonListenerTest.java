/*
 * Checks the shared DialogButtonListener constants: each dismiss kind closes the dialog it is
 * clicked in, and two kinds act on DownloadVideosMain's progress dialog, leaving it open while the
 * scan flag is set. The second test writes DownloadVideosMain's static fields directly, so it
 * shares that state with anything else that reads them.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;

import com.norbelor.socialdownloader.webservices.DownloadVideosMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogButtonListenerTest {
    @Test
    public void everyDismissKindClosesItsDialog() {
        // Kinds nineteen to twenty-two and twenty-four are not in this list; nineteen and
        // twenty-four are checked against the progress dialog in the next test.
        DialogButtonListener[] dismissals = {DialogButtonListener.DISMISS_FIRST, DialogButtonListener.DISMISS_SECOND,
                DialogButtonListener.DISMISS_THIRD, DialogButtonListener.DISMISS_FOURTH, DialogButtonListener.DISMISS_FIFTH,
                DialogButtonListener.DISMISS_SIXTH, DialogButtonListener.DISMISS_SEVENTH, DialogButtonListener.DISMISS_EIGHTH,
                DialogButtonListener.DISMISS_NINTH, DialogButtonListener.DISMISS_TENTH, DialogButtonListener.DISMISS_ELEVENTH,
                DialogButtonListener.DISMISS_TWELFTH, DialogButtonListener.DISMISS_THIRTEENTH,
                DialogButtonListener.DISMISS_FOURTEENTH, DialogButtonListener.DISMISS_FIFTEENTH,
                DialogButtonListener.DISMISS_SIXTEENTH, DialogButtonListener.DISMISS_SEVENTEENTH,
                DialogButtonListener.DISMISS_EIGHTEENTH, DialogButtonListener.DISMISS_TWENTY_THIRD};
        for (DialogButtonListener listener : dismissals) {
            // A new dialog each round means one kind's dismissal cannot hide another kind's
            // failure.
            Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
            dialog.show();
            listener.onClick(dialog, 0);
            assertFalse("kind " + listener.kind, dialog.isShowing());
        }
        // TWENTY_THIRD stores kind 22, one less than the ordinal in its name.
        assertEquals(22, DialogButtonListener.DISMISS_TWENTY_THIRD.kind);
    }

    @Test
    public void theScanKeepsTheDownloadProgressOpen() {
        DownloadVideosMain.progressDialog = new ProgressDialog(RuntimeEnvironment.getApplication());
        DownloadVideosMain.progressDialog.show();
        DownloadVideosMain.isClickedownloadbtnscan = true;
        // These two kinds get a null dialog because they act on the static progress dialog, and
        // with the scan flag set neither may close it.
        DialogButtonListener.DISMISS_NINETEENTH.onClick(null, 0);
        DialogButtonListener.DISMISS_TWENTY_FOURTH.onClick(null, 0);
        assertTrue(DownloadVideosMain.progressDialog.isShowing());
        DownloadVideosMain.isClickedownloadbtnscan = false;
        // With the flag cleared, NINETEENTH closes the progress dialog, and after it is shown
        // again TWENTY_FOURTH closes it as well.
        DialogButtonListener.DISMISS_NINETEENTH.onClick(null, 0);
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
        DownloadVideosMain.progressDialog.show();
        DialogButtonListener.DISMISS_TWENTY_FOURTH.onClick(null, 0);
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
    }
}
