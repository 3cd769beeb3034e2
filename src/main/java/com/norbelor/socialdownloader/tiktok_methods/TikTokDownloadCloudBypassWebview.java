/*
 * First TikTok method. It installs the shared web client and a ProgressChromeClient, then loads
 * the download_page string resource directly instead of going through DownloadBypassDelegate. Its
 * failure hands the link to method 2.
 */
package com.norbelor.socialdownloader.tiktok_methods;

import com.norbelor.socialdownloader.R;

import app.webview.BypassWebViewClient;
import app.webview.ProgressChromeClient;

/**
 * TikTok, method 1.
 */
public class TikTokDownloadCloudBypassWebview extends DownloadMethodScreen {
    @Override
    protected void setUpPage() {
        binding.webView.setWebViewClient(new BypassWebViewClient(this));
        binding.webView.setWebChromeClient(new ProgressChromeClient(this, 1));
        binding.webView.loadUrl(getString(R.string.download_page));
    }

    @Override
    protected Class<? extends DownloadMethodScreen> next() {
        return TikTokDownloadCloudBypassWebview_method_2.class;
    }
}
