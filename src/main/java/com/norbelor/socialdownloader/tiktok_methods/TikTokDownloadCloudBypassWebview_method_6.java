/*
 * Sixth TikTok method: a TikTokMethod6ChromeClient watches the download_page resource, which is
 * loaded directly rather than through DownloadBypassDelegate.
 */
package com.norbelor.socialdownloader.tiktok_methods;

import com.norbelor.socialdownloader.R;

import app.webview.BypassWebViewClient;
import app.webview.TikTokMethod6ChromeClient;

/**
 * TikTok, method 6.
 */
public class TikTokDownloadCloudBypassWebview_method_6 extends DownloadMethodScreen {
    @Override
    protected void setUpPage() {
        binding.webView.setWebViewClient(new BypassWebViewClient(this));
        // The chrome client is set before loadUrl, so no page callback is missed.
        binding.webView.setWebChromeClient(new TikTokMethod6ChromeClient(this, 1));
        binding.webView.loadUrl(getString(R.string.download_page));
    }

    @Override
    protected Class<? extends DownloadMethodScreen> next() {
        // Failure hands the link to method 7, the last.
        return TikTokDownloadCloudBypassWebview_method_7.class;
    }
}
