package com.norbelor.socialdownloader.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.models.instawithlogin.ModelInstagramPref;

import app.ads.InstagramPrefLoader;
import bindings.PageBinding;
import host.BypassWebviewBase;
import webview.ActivityChromeClient;

/**
 * Instagram's web login: once the page has set the session cookies, saves them and returns to
 * the caller.
 */
public class InstagramLoginActivity extends BypassWebviewBase {
    public PageBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PageBinding.inflate(getLayoutInflater(), R.layout.activity_instagram_login);
        setContentView(binding.root);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebChromeClient(new ActivityChromeClient(this, 2));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (saveSession(CookieManager.getInstance().getCookie(url))) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        binding.webView.loadUrl(MainActivity.instagramUrl() + "accounts/login/");
    }

    /**
     * Saves the login when the cookies hold both the user's id and the session.
     */
    boolean saveSession(String cookies) {
        String userId = null;
        String sessionId = null;
        for (String cookie : cookies == null ? new String[0] : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("ds_user_id")) {
                userId = pair[1];
            } else if (pair.length == 2 && pair[0].equals("sessionid")) {
                sessionId = pair[1];
            }
        }
        if (userId == null || sessionId == null) {
            return false;
        }
        new InstagramPrefLoader(this).save(new ModelInstagramPref(userId, sessionId));
        return true;
    }
}
