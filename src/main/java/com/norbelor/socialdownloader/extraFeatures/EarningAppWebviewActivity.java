/*
 * Loads the page named by the intent's link extra into a JavaScript-enabled WebView; onCreate sets
 * the page client and the chrome client (mode 0) before loadUrl, so the very first load already
 * goes through both of them.
 */
package com.norbelor.socialdownloader.extraFeatures;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.norbelor.socialdownloader.R;

import bindings.PageBinding;
import host.BypassWebviewBase;
import webview.ActivityChromeClient;
import webview.WebPageClient;

/**
 * Shows the web page of the "link" extra, its links opening in place.
 */
public class EarningAppWebviewActivity extends BypassWebviewBase {
    public final String tag = "EarningAppWebviewActivity";
    public PageBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This PageBinding is inflated from activity_earning, whereas the TikTok and Facebook
        // login screens inflate activity_page.
        binding = PageBinding.inflate(getLayoutInflater(), R.layout.activity_earning);
        setContentView(binding.root);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebPageClient(this));
        binding.webView.setWebChromeClient(new ActivityChromeClient(this, 0));
        binding.webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
