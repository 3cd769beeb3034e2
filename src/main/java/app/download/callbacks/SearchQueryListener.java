/*
 * When the search view closes, the story users list is filtered with an empty query, and true is
 * returned so that SearchView skips its own default clearing and collapsing.
 */
package app.download.callbacks;

import androidx.appcompat.widget.SearchView;

import com.norbelor.socialdownloader.fragments.DownloadMainFragment;

public final class SearchQueryListener implements SearchView.OnCloseListener {
    public final DownloadMainFragment fragment;

    public SearchQueryListener(DownloadMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onClose() {
        this.fragment.storyUsersListAdapter.getFilter().filter("");
        return true;
    }
}
