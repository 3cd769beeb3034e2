/*
 * Runs Facebook's login page in a WebView and checks that page's cookies after every finished
 * load. The first load whose cookies include c_user saves them and closes the activity with
 * RESULT_OK. DownloadMainFragment.facebookCookie reads the saved string back, and its
 * onActivityResult loads the stories when the request code is FB_LOGIN.
 */
package com.norbelor.socialdownloader.facebookstorysaver.fbutils;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.fragments.DownloadMainFragment;

import bindings.PageBinding;
import host.BypassWebviewBase;
import u.WebChromeHandler;

/**
 * Facebook's web login: u.WebChromeHandler shows loadingView until the page has loaded, then
 * contentView; once the page has set the user's cookie (c_user), the cookies are saved in the
 * PREFS preferences and the caller gets RESULT_OK.
 */
public class LoginWithFB extends BypassWebviewBase {
    public static final String PREFS = "facebook_login";
    public View loadingView;
    public View contentView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageBinding binding = PageBinding.inflate(getLayoutInflater(), R.layout.activity_page);
        setContentView(binding.root);
        // These two public fields are what WebChromeHandler switches between, so they must be set
        // before the WebView starts loading.
        loadingView = binding.progressView;
        contentView = binding.webView;
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebChromeClient(new WebChromeHandler(this));
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs after every finished page, so pages shown before the login completes
                // leave the activity open. CookieManager gives null when the page has no cookies,
                // and saveLogin treats that as not logged in.
                if (saveLogin(CookieManager.getInstance().getCookie(url))) {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
        // facebookUrl's default already ends with a slash, so login/ is appended directly.
        binding.webView.loadUrl(DownloadMainFragment.facebookUrl() + "login/");
    }

    /**
     * Returns true only when the cookie header has a c_user entry. The whole header is stored, for
     * example "c_user=1; xs=2", not just that one entry.
     */
    boolean saveLogin(String cookies) {
        if (cookies == null || !cookies.contains("c_user=")) {
            return false;
        }
        // apply() writes the preference in the background, so the caller is not blocked before
        // finish().
        getSharedPreferences(PREFS, MODE_PRIVATE).edit().putString("cookie", cookies).apply();
        return true;
    }
}
