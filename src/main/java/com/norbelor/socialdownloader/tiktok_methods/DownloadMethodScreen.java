package com.norbelor.socialdownloader.tiktok_methods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.webservices.DownloadVideosMain;

import bindings.WebviewBinding;
import host.BypassWebviewBase;
import app.util.AppHelper;

/**
 * A download method: a screen that loads a download page, fills in the link and saves the video
 * the page gives. A method that fails hands the link on to the next one.
 */
public abstract class DownloadMethodScreen extends BypassWebviewBase {
    /** The link being downloaded, shared by all the methods. */
    public static String inputUrl;

    public final String tag = getClass().getSimpleName();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public WebviewBinding binding;
    public boolean downloadStarted;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = WebviewBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // JavaScript and DOM storage are switched on before setUpPage loads any page.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // Runs last, because subclasses set their clients on binding.webView, which must exist by
        // then.
        setUpPage();
    }

    /** Sets the page's clients and loads it. */
    protected abstract void setUpPage();

    /** The method tried after this one, or null for the last. */
    protected abstract Class<? extends DownloadMethodScreen> next();

    public void finishDownload() {
        // Drops every pending post on this handler, so a poll or timeout from this method cannot
        // fire after the screen closes.
        handler.removeCallbacksAndMessages(null);
        finish();
    }

    /**
     * Goes on to the next method with the same link; after the last one the link goes to the
     * sites' requests (DownloadVideosMain) when one takes it, this screen staying open under their
     * dialogs, else the user is told.
     */
    public void handleFailure() {
        handler.removeCallbacksAndMessages(null);
        Class<? extends DownloadMethodScreen> next = next();
        if (next != null) {
            // The intent carries no extras; the next method reads the link from the static
            // inputUrl.
            startActivity(new Intent(this, next));
        } else if (DownloadVideosMain.start(this, inputUrl)) {
            // finish is skipped here, so this screen stays open under the dialogs.
            return;
        } else {
            AppHelper.toast(this, getString(R.string.download_failed));
        }
        finish();
    }
}
