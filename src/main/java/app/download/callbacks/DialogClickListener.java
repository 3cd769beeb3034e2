/*
 * Turns a dialog click into a call to one of two static DownloadMainFragment handlers, chosen by
 * which constructor built the listener: listener-first goes to onSelect, fragment-first goes to
 * onConfirm. The dialog and the clicked index are passed through unchanged.
 */
package app.download.callbacks;

import android.content.DialogInterface;

import com.norbelor.socialdownloader.fragments.DownloadMainFragment;

import options.OptionSelectedListener;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final DownloadMainFragment fragment;
    public final OptionSelectedListener listener;
    /**
     * 0 from the listener-first constructor, 1 from the fragment-first one. The overloads differ
     * only in argument order, so swapping the arguments switches the handler.
     */
    public final int mode;

    public DialogClickListener(OptionSelectedListener optionSelectedListener, DownloadMainFragment downloadedFragment) {
        this.mode = 0;
        this.listener = optionSelectedListener;
        this.fragment = downloadedFragment;
    }

    public DialogClickListener(DownloadMainFragment downloadedFragment, OptionSelectedListener optionSelectedListener) {
        this.mode = 1;
        this.fragment = downloadedFragment;
        this.listener = optionSelectedListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                DownloadMainFragment.onSelect(
                        this.listener, this.fragment, dialog, which);
                return;
            default:
                DownloadMainFragment.onConfirm(this.fragment, this.listener, dialog, which);
                return;
        }
    }
}
