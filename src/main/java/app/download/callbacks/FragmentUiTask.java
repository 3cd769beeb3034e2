/*
 * Holds one UI update for DownloadMainFragment; FragmentResponseHandler posts it through
 * runOnUiThread, and actionId chooses what runs. Actions 0 and 5 hide the animation view, dismiss
 * the link progress dialog and open a login dialog. Every other id ends the loading state through
 * LoadingHelper.
 */
package app.download.callbacks;

import android.content.DialogInterface;
import android.view.View;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.fragments.DownloadMainFragment;

import app.callbacks.ButtonCodes;
import app.callbacks.DialogButtonListener;
import androidx.appcompat.app.AlertDialog;
import host.DialogBuilder;
import app.util.LoadingHelper;

public final class FragmentUiTask implements Runnable {
    /**
     * Read only in run. Ids 0 and 5 are the dialog cases.
     */
    public final int actionId;
    public final DownloadMainFragment fragment;

    public FragmentUiTask(DownloadMainFragment downloadMainFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = downloadMainFragment;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                DownloadMainFragment downloadMainFragment = this.fragment;
                int code = ButtonCodes.DEFAULT_CODE;
                // The binding's animationView may be null, so it is checked before it is hidden.
                View view = downloadMainFragment.getBinding().animationView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                // The progress dialog is dismissed before the login dialog is shown, so the two
                // are never on screen together.
                downloadMainFragment.getProgressDralogGenaratinglink().dismiss();
                AlertDialog dialog = new DialogBuilder(downloadMainFragment.getActivity()).create();
                dialog.setTitle(downloadMainFragment.getString(R.string.logininsta));
                dialog.setMessage(downloadMainFragment.getString(R.string.urlisprivate));
                // The positive button passes option 7 to DialogOptionClickListener. Action 5
                // passes 9, and its negative listener also differs.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, downloadMainFragment.getString(R.string.logininsta), new DialogOptionClickListener(downloadMainFragment, 7));
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, downloadMainFragment.getString(R.string.cancel), DialogButtonListener.DISMISS_FOURTEENTH);
                dialog.show();
                return;
            case 1:
                // Actions 1 to 4 differ only in which download result posted them. All of them end
                // the loading state the same way.
                LoadingHelper.hideLoading(this.fragment, "this$0");
                return;
            case 2:
                LoadingHelper.hideLoading(this.fragment, "this$0");
                return;
            case 3:
                LoadingHelper.hideLoading(this.fragment, "this$0");
                return;
            case 4:
                LoadingHelper.hideLoading(this.fragment, "this$0");
                return;
            case 5:
                DownloadMainFragment fragment = this.fragment;
                View animationView = fragment.getBinding().animationView;
                if (animationView != null) {
                    animationView.setVisibility(View.GONE);
                }
                fragment.getProgressDralogGenaratinglink().dismiss();
                AlertDialog loginDialog = new DialogBuilder(fragment.getActivity()).create();
                loginDialog.setTitle(fragment.getString(R.string.logininsta));
                loginDialog.setMessage(fragment.getString(R.string.urlisprivate));
                // This is the same dialog as action 0, but with option 9 and DISMISS_SIXTEENTH.
                loginDialog.setButton(DialogInterface.BUTTON_POSITIVE, fragment.getString(R.string.logininsta), new DialogOptionClickListener(fragment, 9));
                loginDialog.setButton(DialogInterface.BUTTON_NEGATIVE, fragment.getString(R.string.cancel), DialogButtonListener.DISMISS_SIXTEENTH);
                loginDialog.show();
                return;
            default:
                // Any id not listed above falls here, including the failure action 6, and only
                // hides loading.
                LoadingHelper.hideLoading(this.fragment, "this$0");
                return;
        }
    }
}
