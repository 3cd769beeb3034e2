/*
 * Drives a host activity's loading indicator from WebView progress events, picking the indicator
 * by an integer mode fixed at construction. Modes 0 and 1 cast the host to
 * EarningAppWebviewActivity and use its main view as a ProgressBar that is shown, updated and
 * hidden. Any other mode casts the host to the login activity and toggles its SwipeRefreshLayout
 * spinner. The mode must match the host's actual type, or the cast throws ClassCastException on
 * the first progress event.
 */
package webview;

import host.BypassWebviewBase;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norbelor.socialdownloader.activities.InstagramLoginActivity;
import com.norbelor.socialdownloader.extraFeatures.EarningAppWebviewActivity;

public final class ActivityChromeClient extends WebChromeClient {
    public final BypassWebviewBase host;
    /**
     * Selects the branch in onProgressChanged; 0 and 1 run identical steps.
     */
    public final int mode;

    public ActivityChromeClient(BypassWebviewBase host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        int currentMode = this.mode;
        boolean refreshing = false;
        switch (currentMode) {
            case 0:
                // A new load after a finished one shows the bar again.
                if (newProgress < 100 && ((ProgressBar) ((EarningAppWebviewActivity)host).binding.mainView).getVisibility() == View.GONE) {
                    ((ProgressBar) ((EarningAppWebviewActivity)host).binding.mainView).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) ((EarningAppWebviewActivity)host).binding.mainView).setProgress(newProgress);
                // The value is set to 100 first and the bar is then hidden, so it disappears once
                // the load completes.
                if (newProgress == 100) {
                    ((ProgressBar) ((EarningAppWebviewActivity)host).binding.mainView).setVisibility(View.GONE);
                    return;
                }
                return;
            // Same steps as mode 0, expecting the same host type.
            case 1:
                if (newProgress < 100 && ((ProgressBar) ((EarningAppWebviewActivity)host).binding.mainView).getVisibility() == View.GONE) {
                    ((ProgressBar) ((EarningAppWebviewActivity)host).binding.mainView).setVisibility(View.VISIBLE);
                }
                ((ProgressBar) ((EarningAppWebviewActivity)host).binding.mainView).setProgress(newProgress);
                if (newProgress == 100) {
                    ((ProgressBar) ((EarningAppWebviewActivity)host).binding.mainView).setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ((InstagramLoginActivity)host).binding.mainView;
                // Example: progress 40 keeps the spinner running, and 100 stops it.
                if (newProgress != 100) {
                    refreshing = true;
                }
                swipeRefreshLayout.setRefreshing(refreshing);
                return;
        }
    }
}
