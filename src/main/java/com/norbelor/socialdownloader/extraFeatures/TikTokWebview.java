package com.norbelor.socialdownloader.extraFeatures;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.TikTokDownloadWebview;

import bindings.PageBinding;
import host.BypassWebviewBase;
import webview.DownloadStartListener;
import webview.JsBridge;
import webview.ProgressChromeClient;
import webview.WebPageClient;

/**
 * Browses TikTok; the download button shows once the page's HTML has changed and saves the video
 * of the page open.
 */
public class TikTokWebview extends BypassWebviewBase {
    /** Read by the page's download listeners. */
    public static int downloadState;

    public PageBinding binding;
    /** The page's HTML as last handed to JsBridge. */
    public String lastHtml = "";

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PageBinding.inflate(getLayoutInflater(), R.layout.activity_page);
        setContentView(binding.root);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach JsBridge under the name HTMLOUT; lastHtml holds what they last handed
        // over.
        binding.webView.addJavascriptInterface(new JsBridge(this), "HTMLOUT");
        binding.webView.setWebViewClient(new WebPageClient(this));
        binding.webView.setWebChromeClient(new ProgressChromeClient(this, 0));
        binding.webView.setDownloadListener(DownloadStartListener.primaryListener);
        // The URL is read at tap time, so it is the page shown then, not the start page.
        binding.mainView.setOnClickListener(v -> startActivity(new Intent(this, TikTokDownloadWebview.class)
                .putExtra("url", binding.webView.getUrl())));
        // The page loads last, after JavaScript, the bridge and both clients are set, so the first
        // page already has them.
        binding.webView.loadUrl(getString(R.string.tiktok_page));
    }
}
