/*
 * Starts the Facebook chain of download methods. It shows a progress dialog, installs the shared
 * web client and a FacebookChromeClient, then passes 7 to DownloadBypassDelegate to load its
 * default page. On failure, the base class's handleFailure opens method 2 with the same link.
 */
package com.norbelor.socialdownloader.tiktok_methods;

import android.app.ProgressDialog;
import android.widget.ProgressBar;

import com.norbelor.socialdownloader.R;

import app.download.DownloadBypassDelegate;
import app.webview.BypassWebViewClient;
import app.webview.FacebookChromeClient;

/**
 * Facebook, method 1: polls the page for the link while a progress dialog shows.
 */
public class FacebookDownloadCloudBypassWebview_method_1 extends DownloadMethodScreen {
    public ProgressBar progressBar;
    public ProgressDialog progressDialog;

    @Override
    protected void setUpPage() {
        progressBar = binding.progressBar;
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.generating_link));
        // The dialog goes up before any page loads, so it covers the whole wait.
        progressDialog.show();
        binding.webView.setWebViewClient(new BypassWebViewClient(this));
        // The chrome client is set before the load starts, so that it sees the page from its first
        // callback.
        binding.webView.setWebChromeClient(new FacebookChromeClient(this, 1));
        new DownloadBypassDelegate(this, 7).loadDefaultPage();
    }

    @Override
    protected Class<? extends DownloadMethodScreen> next() {
        // Failure leads to method 2, which ends the Facebook chain.
        return FacebookDownloadCloudBypassWebview_method_2.class;
    }
}
