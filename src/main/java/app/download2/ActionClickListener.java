/*
 * Routes a view click to one of two DownloadFragment actions, chosen by the mode fixed at
 * construction.
 */
package app.download2;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final DownloadFragment fragment;

    public ActionClickListener(DownloadFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                DownloadFragment.runPrimaryAction(fragment);
                return;
            }
            // Any mode other than 0, including negative values, runs the secondary action.
            default: {
                DownloadFragment.runSecondaryAction(fragment);
                return;
            }
        }
    }
}
