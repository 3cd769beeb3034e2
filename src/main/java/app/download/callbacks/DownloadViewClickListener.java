/*
 * Routes a view click to one of six static DownloadMainFragment handlers chosen by the kind set at
 * construction, passing the stored fragment and the clicked view.
 */
package app.download.callbacks;

import android.view.View;

import com.norbelor.socialdownloader.fragments.DownloadMainFragment;

public final class DownloadViewClickListener implements View.OnClickListener {
    public final int kind;
    public final DownloadMainFragment fragment;

    public DownloadViewClickListener(DownloadMainFragment downloadMainFragment, int kind) {
        this.kind = kind;
        this.fragment = downloadMainFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Every handler gets the same stored fragment, and this class keeps no other state
                // between clicks.
                DownloadMainFragment.onPasteClicked(this.fragment, view);
                return;
            case 1:
                DownloadMainFragment.onDownloadClicked(this.fragment, view);
                return;
            case 2:
                DownloadMainFragment.onClearClicked(this.fragment, view);
                return;
            case 3:
                DownloadMainFragment.onStoriesClicked(this.fragment, view);
                return;
            case 4:
                DownloadMainFragment.onLogoutClicked(this.fragment, view);
                return;
            // Any kind outside 0 to 4, such as 5, 9 or -1, runs onRefreshClicked.
            default:
                DownloadMainFragment.onRefreshClicked(this.fragment, view);
                return;
        }
    }
}
