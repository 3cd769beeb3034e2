package app.util;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.download.callbacks.StatusSaverGalleryFragment;

/**
 * Work posted to the UI thread; the kind picks it. Kind 12 shows the saved statuses' "nothing
 * found" text.
 */
public final class UiRunnable implements Runnable {
    /**
     * For kind 12 this must be a StatusSaverGalleryFragment, or run throws ClassCastException.
     */
    public final Fragment owner;
    public final int kind;

    public UiRunnable(Fragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                ((StatusSaverGalleryFragment) owner).binding.noresultfound.setVisibility(View.VISIBLE);
                return;
            // Other kinds do nothing.
            default:
        }
    }
}
