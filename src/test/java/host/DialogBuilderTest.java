/*
 * Checks that values set on DialogBuilder's params reach the shown AlertDialog, and that
 * DialogHelper.show's message dialog closes on its positive button. The activity finishes only
 * when the last argument is true. Every click is followed by idling the main looper so that the
 * posted dismissal runs before the asserts.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import dialogs.DialogHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DialogBuilderTest {
    /**
     * A field initializer, so each test gets a freshly built activity that is already resumed.
     */
    final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void paramsReachTheDialog() {
        DialogBuilder builder = new DialogBuilder(activity);
        // Set straight on params before show() builds the dialog, so the message view must carry
        // this text.
        builder.params.message = "Delete it?";
        builder.params.cancelable = false;
        // Even with a null listener, the button click must dismiss the dialog.
        builder.setNegativeButton("No", null);
        AlertDialog dialog = builder.show();
        assertEquals("Delete it?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messageDialogClosesAndFinishesOnlyWhenAsked() {
        // With false the OK button only closes the dialog; with true it also finishes the
        // activity.
        DialogHelper.show(activity, "Not found", false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        DialogHelper.show(activity, "Gone", true);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
