package u;

import host.LoadRequest;

import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.download.DownloadBypassDelegate;
import com.norbelor.socialdownloader.facebookstorysaver.fbutils.LoginWithFB;
import AllaRex.AppUtils;
import results.FormatListener;
import app.download.Downloader;
import logging.LogHelper;

/**
 * The mode field decides which callbacks act, and it fixes how principal is cast, so the two must
 * always be set together by a constructor.
 */
public final class WebChromeHandler extends WebChromeClient {

    // 0: download delegate client, 1: login page client
    public int mode;
    public Object principal;
    // Reloads of the page after an "error" message; past three the load fails
    int retries;
    public WebChromeHandler(DownloadBypassDelegate delegate)
    {
        mode=0;
        principal=delegate;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (mode != 0) {
            return super.onConsoleMessage(consoleMessage);
        }
        System.out.println(consoleMessage.message());
        // The "sources is not defined" check must come before the generic "error" check, since
        // that message could also contain "error" and would otherwise trigger a retry.
        if (consoleMessage.message().toLowerCase().contains("sources is not defined")) {
            // The page is blanked before the delegate is told, so the failing script stops
            // producing further console messages.
            AppUtils.webView.loadUrl("about:blank");

            DownloadBypassDelegate delegate=((DownloadBypassDelegate)this.principal);
            delegate.parseSubtitleJson(null);


        } else if (consoleMessage.message().toLowerCase().contains("error")) {

            // Any other console message containing "error", in any letter case, blanks the page
            // and restarts the load with the same context, path and callback, keeping this client
            // so that its count holds; the fourth such message fails the load instead.
            AppUtils.webView.loadUrl("about:blank");
            System.out.println("Retry");
            DownloadBypassDelegate delegate=((DownloadBypassDelegate)this.principal);
            if (++retries > 3) {
                delegate.parseSubtitleJson(null);
                return super.onConsoleMessage(consoleMessage);
            }
            LoadRequest request=(LoadRequest) delegate.host;
            Downloader.loadDownloadPage(request.context,request.path,(FormatListener) request.listener);
            AppUtils.webView.setWebChromeClient(this);
        }
        return super.onConsoleMessage(consoleMessage);
    }
    public WebChromeHandler(LoginWithFB login)
    {
        mode=1;
        principal=login;
    }

    /**
     * Only login is kept; owner and logHelper are ignored.
     */
    public WebChromeHandler(LoginWithFB owner, LoginWithFB login, LogHelper logHelper)
    {
        this(login);
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        if (mode != 1) {
            return;
        }

        // Any progress below 100 shows the loading view instead of the content, so the content
        // appears only once the page reports it has fully loaded.
        if (newProgress < 100){
            ((LoginWithFB)principal).loadingView.setVisibility(View.VISIBLE);
            ((LoginWithFB)principal).contentView.setVisibility(View.GONE);
        }
        else
        {

            ((LoginWithFB)principal).loadingView.setVisibility(View.GONE);
            ((LoginWithFB)principal).contentView.setVisibility(View.VISIBLE);


        }

    }

}
