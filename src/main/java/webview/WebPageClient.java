/*
 * WebViewClient shared by two host activities and switched by mode. The single-argument
 * constructors pick the mode from the host's type: 0 for the other webview activity, 1 for
 * EarningAppWebviewActivity. In mode 0, a finished page schedules a PageFinishedTask half a second
 * later, and other events keep their default behaviour. In mode 1, the host's main view is used as
 * a progress bar that is shown on page start and hidden on finish, and every link is loaded
 * explicitly in the same WebView.
 */
package webview;

import host.BypassWebviewBase;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.norbelor.socialdownloader.extraFeatures.EarningAppWebviewActivity;
import com.norbelor.socialdownloader.extraFeatures.TikTokWebview;

import tasks.PageFinishedTask;

public final class WebPageClient extends WebViewClient {
    public final BypassWebviewBase host;
    /**
     * Set only by the constructor here, though the field is not final.
     */
    public int mode;

    public WebPageClient(EarningAppWebviewActivity host) {
        this(host, 1);
    }

    public WebPageClient(TikTokWebview host) {
        this(host, 0);
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        String tag;
        switch (this.mode) {
            case 0:
                // The Handler binds to the calling thread's looper, which for WebViewClient
                // callbacks is the UI thread; the task runs after 500 ms.
                new Handler().postDelayed(new PageFinishedTask(this, url, 6), 500L);
                return;
            // Taken by mode 1 and any other value except 0, all of which cast the host to
            // EarningAppWebviewActivity.
            default:
                super.onPageFinished(view, url);
                tag = ((EarningAppWebviewActivity)host).tag;
                Log.e(tag, "progressbar GONE");
                ((ProgressBar) ((EarningAppWebviewActivity)host).binding.mainView).setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        String tag;
        switch (this.mode) {
            case 1:
                ((ProgressBar) ((EarningAppWebviewActivity)host).binding.mainView).setVisibility(View.VISIBLE);
                tag = ((EarningAppWebviewActivity)host).tag;
                Log.e(tag, "progressbar");
                super.onPageStarted(view, url, favicon);
                return;
            default:
                super.onPageStarted(view, url, favicon);
                return;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (this.mode) {
            case 1:
                // Cancels the original navigation by returning true and starts the load through
                // loadUrl instead.
                view.loadUrl(url);
                return true;
            default:
                // Other modes keep WebViewClient's default decision.
                return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * The mode must suit the host's type, since the non-zero branches cast the host to
     * EarningAppWebviewActivity.
     */
    public WebPageClient(BypassWebviewBase host, int mode) {
        this.mode = mode;
        this.host = host;
    }
}
