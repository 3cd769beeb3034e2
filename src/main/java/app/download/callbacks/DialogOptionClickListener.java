/*
 * Sends a dialog click to a DownloadMainFragment action chosen by mode. Modes 0 to 3 pass the
 * dialog and clicked index to onFirstOption through onFourthOption, which decide for themselves
 * whether to dismiss. Every other mode dismisses the dialog and starts InstagramLoginActivity for
 * a result under request code 200, which comes back to the fragment's onActivityResult.
 */
package app.download.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.norbelor.socialdownloader.activities.InstagramLoginActivity;
import com.norbelor.socialdownloader.fragments.DownloadMainFragment;

import app.callbacks.ButtonCodes;
import app.callbacks.MediaDownloadTask;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener {
    public final DownloadMainFragment fragment;
    /**
     * Fixed at construction; any value outside 0 to 3 leads to the login screen.
     */
    public final int mode;

    public DialogOptionClickListener(DownloadMainFragment downloadedFragment, int mode) {
        this.mode = mode;
        this.fragment = downloadedFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                DownloadMainFragment.onFirstOption(this.fragment, dialog, which);
                return;
            case 1:
                DownloadMainFragment.onSecondOption(this.fragment, dialog, which);
                return;
            case 2:
                DownloadMainFragment.onThirdOption(this.fragment, dialog, which);
                return;
            case 3:
                DownloadMainFragment.onFourthOption(this.fragment, dialog, which);
                return;
            // Cases 4 through 8 and the default all end the same way: dismiss, then launch the
            // login activity with request code 200.
            case 4: {
                DownloadMainFragment downloadedFragment = this.fragment;
                int defaultValue = ButtonIds.DEFAULT_VALUE;
                // Dismissing before the launch keeps the dialog from still showing when the user
                // comes back from the login screen.
                dialog.dismiss();
                // Calling startActivityForResult on the fragment, not on its activity, routes the
                // result to this fragment's onActivityResult.
                downloadedFragment.startActivityForResult(new Intent(downloadedFragment.getActivity(), InstagramLoginActivity.class), 200);
                return;
            }
            case 5: {
                DownloadMainFragment downloadedFragment = this.fragment;
                int defaultMode = MediaDownloadTask.DEFAULT_MODE;
                dialog.dismiss();
                downloadedFragment.startActivityForResult(new Intent(downloadedFragment.getActivity(), InstagramLoginActivity.class), 200);
                return;
            }
            case 6: {
                DownloadMainFragment downloadedFragment = this.fragment;
                int defaultValue = ButtonIds.DEFAULT_VALUE;
                dialog.dismiss();
                downloadedFragment.startActivityForResult(new Intent(downloadedFragment.getActivity(), InstagramLoginActivity.class), 200);
                return;
            }
            case 7: {
                DownloadMainFragment downloadedFragment = this.fragment;
                int defaultCode = ButtonCodes.DEFAULT_CODE;
                dialog.dismiss();
                downloadedFragment.startActivityForResult(new Intent(downloadedFragment.getActivity(), InstagramLoginActivity.class), 200);
                return;
            }
            case 8: {
                DownloadMainFragment downloadedFragment = this.fragment;
                int defaultCode = ButtonCodes.DEFAULT_CODE;
                dialog.dismiss();
                downloadedFragment.startActivityForResult(new Intent(downloadedFragment.getActivity(), InstagramLoginActivity.class), 200);
                return;
            }
            // Any mode above 8, or any negative mode, also opens the login screen.
            default: {
                DownloadMainFragment downloadedFragment = this.fragment;
                dialog.dismiss();
                downloadedFragment.startActivityForResult(new Intent(downloadedFragment.getActivity(), InstagramLoginActivity.class), 200);
                return;
            }
        }
    }
}
