package com.norbelor.socialdownloader.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import host.BypassWebviewBase;

/**
 * Shows the page of the "link" extra that a "rate" push message carries.
 */
public class RateUsWebView extends BypassWebviewBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("link"));
    }
}
