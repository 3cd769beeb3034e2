/*
 * Third TikTok method: a TikTokMethod3ChromeClient watches the page that DownloadBypassDelegate
 * loads when given 9.
 */
package com.norbelor.socialdownloader.tiktok_methods;

import app.download.DownloadBypassDelegate;
import app.webview.BypassWebViewClient;
import app.webview.TikTokMethod3ChromeClient;

/**
 * TikTok, method 3: the page lists several links, the first TikTok video link is saved.
 */
public class TikTokDownloadCloudBypassWebview_method_3 extends DownloadMethodScreen {
    @Override
    protected void setUpPage() {
        binding.webView.setWebViewClient(new BypassWebViewClient(this));
        // Set before the delegate loads the page, so the chrome client sees it from the start.
        binding.webView.setWebChromeClient(new TikTokMethod3ChromeClient(this, 1));
        new DownloadBypassDelegate(this, 9).loadDefaultPage();
    }

    @Override
    protected Class<? extends DownloadMethodScreen> next() {
        // If no video link is saved, handleFailure opens method 4 with the same link.
        return TikTokDownloadCloudBypassWebview_method_4.class;
    }
}
