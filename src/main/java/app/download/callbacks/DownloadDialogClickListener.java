/*
 * Forwards a dialog button click to one of three static DownloadMainFragment handlers, picked by
 * the kind set at construction. It passes the stored fragment and StringRef, together with the
 * click's dialog and button index, unchanged.
 */
package app.download.callbacks;

import android.content.DialogInterface;

import com.norbelor.socialdownloader.fragments.DownloadMainFragment;

import refs.StringRef;

public final class DownloadDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final StringRef choice;
    public final DownloadMainFragment fragment;

    /**
     * No argument is checked here; the handlers receive exactly what is stored.
     */
    public DownloadDialogClickListener(DownloadMainFragment downloadMainFragment, StringRef choice, int kind) {
        this.kind = kind;
        this.fragment = downloadMainFragment;
        this.choice = choice;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DownloadMainFragment downloadMainFragment = this.fragment;
        StringRef choice = this.choice;
        switch (this.kind) {
            case 0:
                DownloadMainFragment.onStoryChoiceSelected(downloadMainFragment, choice, dialog, which);
                return;
            case 1:
                DownloadMainFragment.onStoryChoiceConfirmed(downloadMainFragment, choice, dialog, which);
                return;
            // Any kind other than 0 or 1, such as 2 or -1, reaches onStoryChoiceCancelled.
            default:
                DownloadMainFragment.onStoryChoiceCancelled(downloadMainFragment, choice, dialog, which);
                return;
        }
    }
}
