package app.download2;

import refresh.RefreshListener;

import android.os.Handler;
import android.view.View;

import app.util.AppHelper;

import java.util.Objects;

public final class SwipeRefresher implements RefreshListener {
    public final DownloadFragment fragment;
    public final boolean enabled;

    public SwipeRefresher(DownloadFragment fragment, boolean requestRefresh) {
        this.fragment = fragment;
        this.enabled = requestRefresh;
    }

    @Override
    public final void onRefresh() {
        DownloadFragment dw = this.fragment;
        boolean requestRefresh = this.enabled;

        int i = DownloadFragment.sequence;
        Objects.requireNonNull(dw);
        // When built with false this listener ignores every pull and leaves the indicator
        // untouched.
        if (requestRefresh) {
            try {
                // Nothing is loaded without a non-empty url and a source; the indicator is then
                // never started.
                if (!dw.url.equals("") && dw.getSource() != null) {
                    // With a cache, the empty view shows only when the cached data is null;
                    // without one it stays hidden.
                    if (dw.hasCache) {
                        if (dw.getCachedData() != null) {
                            dw.emptyView.setVisibility(View.GONE);
                        } else {
                            dw.emptyView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        dw.emptyView.setVisibility(View.GONE);
                    }
                    dw.loadingView.setVisibility(View.VISIBLE);
                    dw.swipeRefresh.setRefreshing(true);
                    dw.loadData();
                    // Stop the refresh indicator after two seconds
                    new Handler().postDelayed(new RefreshRunnable(dw, 2), 2000L);
                }
            } catch (Exception e) {
                AppHelper.longToast(dw.context, strings.JsScriptBuilder.builder("Error in swipe refresh ").append(e.getMessage()).toString());
            }
        }
    }
}
