/*
 * Fifth TikTok method: a TikTokMethod5ChromeClient watches the page that DownloadBypassDelegate
 * loads when given 10.
 */
package com.norbelor.socialdownloader.tiktok_methods;

import app.download.DownloadBypassDelegate;
import app.webview.BypassWebViewClient;
import app.webview.TikTokMethod5ChromeClient;

/**
 * TikTok, method 5.
 */
public class TikTokDownloadCloudBypassWebview_method_5 extends DownloadMethodScreen {
    @Override
    protected void setUpPage() {
        binding.webView.setWebViewClient(new BypassWebViewClient(this));
        // The chrome client goes in before the load, so its callbacks cover the whole page.
        binding.webView.setWebChromeClient(new TikTokMethod5ChromeClient(this, 1));
        new DownloadBypassDelegate(this, 10).loadDefaultPage();
    }

    @Override
    protected Class<? extends DownloadMethodScreen> next() {
        // Failure hands the link to method 6.
        return TikTokDownloadCloudBypassWebview_method_6.class;
    }
}
