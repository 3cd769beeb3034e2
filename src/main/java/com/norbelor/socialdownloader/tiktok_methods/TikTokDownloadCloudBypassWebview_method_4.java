/*
 * Fourth TikTok method. Only the web client is set, with no chrome client, before the
 * download_page resource is loaded directly. Failure goes on to method 5.
 */
package com.norbelor.socialdownloader.tiktok_methods;

import com.norbelor.socialdownloader.R;

import app.webview.BypassWebViewClient;

/**
 * TikTok, method 4.
 */
public class TikTokDownloadCloudBypassWebview_method_4 extends DownloadMethodScreen {
    @Override
    protected void setUpPage() {
        binding.webView.setWebViewClient(new BypassWebViewClient(this));
        binding.webView.loadUrl(getString(R.string.download_page));
    }

    @Override
    protected Class<? extends DownloadMethodScreen> next() {
        return TikTokDownloadCloudBypassWebview_method_5.class;
    }
}
