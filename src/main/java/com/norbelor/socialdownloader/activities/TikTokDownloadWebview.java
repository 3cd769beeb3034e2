package com.norbelor.socialdownloader.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.callbacks.TikTokChromeClient;
import app.callbacks.TikTokWebviewHolder;
import app.callbacks.WebViewDownloadListener;
import bindings.WebviewBinding;
import host.BypassWebviewBase;

/**
 * Opens the TikTok page of the "url" extra and saves the video it plays, or a download the page
 * starts.
 */
public class TikTokDownloadWebview extends BypassWebviewBase {
    public final String tag = "TikTokDownloadWebview";
    public WebviewBinding binding;
    public boolean downloadStarted;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new TikTokWebviewHolder(this, new Handler(Looper.getMainLooper())).client);
        binding.webView.setWebChromeClient(new TikTokChromeClient(this, 1));
        binding.webView.setDownloadListener(new WebViewDownloadListener(this, 0));
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
