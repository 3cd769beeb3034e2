/*
 * Runnable that acts on a DownloadFragment when run, with the mode fixed at construction choosing
 * the work: modes 0 and 1 both reload the fragment's data, and every other mode stops the
 * swipe-refresh spinner and shows a toast.
 */
package app.download2;

import app.util.AppHelper;
import com.norbelor.socialdownloader.R;

import java.util.Objects;

public final class RefreshRunnable implements Runnable {
    public final int mode;
    public final DownloadFragment fragment;

    public RefreshRunnable(DownloadFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                DownloadFragment fragment = this.fragment;
                int i = DownloadFragment.sequence;
                fragment.loadData();
                return;
            }
            case 1: {
                DownloadFragment fragment = this.fragment;
                int i = DownloadFragment.sequence;
                fragment.loadData();
                return;
            }
            // SwipeRefresher posts mode 2 with a two-second delay, which lands here.
            default: {
                // Stop the refresh indicator and tell the user the list was refreshed
                DownloadFragment fragment = this.fragment;
                int i = DownloadFragment.sequence;
                Objects.requireNonNull(fragment);
                // Any exception from the spinner or toast calls is printed and swallowed, so the
                // run ends without propagating it.
                try {
                    fragment.swipeRefresh.setRefreshing(false);
                    AppHelper.toast(fragment.context, fragment.getString(R.string.refre));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
