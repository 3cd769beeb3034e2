package com.norbelor.socialdownloader.tiktok_methods;

import com.norbelor.socialdownloader.R;

import app.webview.BypassWebViewClient;
import app.webview.FacebookMethod2ChromeClient;
import webview.DownloadStartListener;

/**
 * Facebook, method 2, the last: polls the page for the link and saves it.
 */
public class FacebookDownloadCloudBypassWebview_method_2 extends DownloadMethodScreen {
    /** Read by the page's download listener. */
    public static int downloadState;

    @Override
    protected void setUpPage() {
        binding.webView.setWebViewClient(new BypassWebViewClient(this));
        binding.webView.setWebChromeClient(new FacebookMethod2ChromeClient(this, 1));
        // One static listener serves every screen, so the state it reads, downloadState, is static
        // too and outlives this screen.
        binding.webView.setDownloadListener(DownloadStartListener.facebookListener);
        binding.webView.loadUrl(getString(R.string.download_page));
    }

    @Override
    protected Class<? extends DownloadMethodScreen> next() {
        // This is the last Facebook method, so a failure here goes on to DownloadVideosMain.
        return null;
    }
}
