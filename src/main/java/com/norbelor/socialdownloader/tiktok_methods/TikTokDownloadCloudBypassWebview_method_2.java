/*
 * Second TikTok method. It sets only the web client, with no chrome client, and passes 8 to
 * DownloadBypassDelegate to load its default page. Failure goes on to method 3.
 */
package com.norbelor.socialdownloader.tiktok_methods;

import app.download.DownloadBypassDelegate;
import app.webview.BypassWebViewClient;

/**
 * TikTok, method 2.
 */
public class TikTokDownloadCloudBypassWebview_method_2 extends DownloadMethodScreen {
    @Override
    protected void setUpPage() {
        binding.webView.setWebViewClient(new BypassWebViewClient(this));
        new DownloadBypassDelegate(this, 8).loadDefaultPage();
    }

    @Override
    protected Class<? extends DownloadMethodScreen> next() {
        return TikTokDownloadCloudBypassWebview_method_3.class;
    }
}
