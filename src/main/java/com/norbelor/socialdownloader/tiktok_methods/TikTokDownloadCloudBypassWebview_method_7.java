/*
 * Last TikTok method: a TikTokMethod7ChromeClient watches the page that DownloadBypassDelegate
 * loads when given 11.
 */
package com.norbelor.socialdownloader.tiktok_methods;

import app.download.DownloadBypassDelegate;
import app.webview.BypassWebViewClient;
import app.webview.TikTokMethod7ChromeClient;

/**
 * TikTok, method 7, the last.
 */
public class TikTokDownloadCloudBypassWebview_method_7 extends DownloadMethodScreen {
    @Override
    protected void setUpPage() {
        binding.webView.setWebViewClient(new BypassWebViewClient(this));
        binding.webView.setWebChromeClient(new TikTokMethod7ChromeClient(this, 1));
        new DownloadBypassDelegate(this, 11).loadDefaultPage();
    }

    @Override
    protected Class<? extends DownloadMethodScreen> next() {
        // Null ends the chain: handleFailure then tries DownloadVideosMain.start, and shows the
        // download_failed toast if no site matches.
        return null;
    }
}
