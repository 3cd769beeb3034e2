/*
 * Handles a pull-to-refresh gesture on DownloadFragment: when enabled, and the fragment has a
 * non-empty url and a source, it sets the empty view's visibility, shows the loading view and
 * spinner, reloads data, and posts a RefreshRunnable that stops the spinner two seconds later.
 */
package app.download2;

import refresh.RefreshListener;

import android.os.Handler;
import android.view.View;

import app.util.AppHelper;

import java.util.Objects;

import strings.JsScriptBuilder;

public final class SwipeRefresher implements RefreshListener {
    public final DownloadFragment fragment;
    public final boolean enabled;

    public SwipeRefresher(DownloadFragment fragment, boolean requestRefresh) {
        this.fragment = fragment;
        this.enabled = requestRefresh;
    }

    @Override
    public final void onRefresh() {
        DownloadFragment fragment = this.fragment;
        boolean requestRefresh = this.enabled;

        int i = DownloadFragment.sequence;
        Objects.requireNonNull(fragment);
        // When constructed with false, refresh gestures do nothing here and the spinner is left
        // untouched.
        if (requestRefresh) {
            try {
                if (!fragment.url.equals("") && fragment.getSource() != null) {
                    // With caching on, the empty view stays visible only when no cached data
                    // exists; without caching it is always hidden while loading.
                    if (fragment.hasCache) {
                        if (fragment.getCachedData() != null) {
                            fragment.emptyView.setVisibility(View.GONE);
                        } else {
                            fragment.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        fragment.emptyView.setVisibility(View.GONE);
                    }
                    fragment.loadingView.setVisibility(View.VISIBLE);
                    fragment.swipeRefresh.setRefreshing(true);
                    fragment.loadData();
                    // Stop the refresh indicator after two seconds
                    new Handler().postDelayed(new RefreshRunnable(fragment, 2), 2000L);
                }
            } catch (Exception e) {
                AppHelper.longToast(fragment.context, JsScriptBuilder.builder("Error in swipe refresh ").append(e.getMessage()).toString());
            }
        }
    }
}
