package com.norbelor.socialdownloader.activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbelor.socialdownloader.R;

import app.callbacks.HtmlResultBridge;
import bindings.WebviewBinding;
import host.BypassWebviewBase;

/**
 * Opens the TikTok link of the "url" extra; once its page has loaded, the page's address and its
 * video's link go to HtmlResultBridge ("HTMLOUT"), which counts only the first; then the screen
 * closes, leaving the sites' request and its dialogs in view.
 */
public class GetTiktokLinkThroughWebview extends BypassWebviewBase {
    public WebviewBinding binding;
    public ProgressDialog progressDialog;
    public boolean success;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.generating_link));
        progressDialog.show();
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // "HTMLOUT" must match the name the page script calls, window.HTMLOUT.
        binding.webView.addJavascriptInterface(new HtmlResultBridge(this), "HTMLOUT");
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs on every page finish, redirects included. An empty string stands for no
                // video element. The screen finishes once the first run returns.
                view.evaluateJavascript("window.HTMLOUT.showHTML(location.href, "
                        + "(document.querySelector('video') || {}).src || '');", value -> finish());
            }
        });
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
