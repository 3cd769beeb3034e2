package com.norbelor.socialdownloader.facebookstorysaver.fbutils;

import android.view.View;

import host.BypassWebviewBase;

/**
 * The Facebook login screen (its issue writes the rest): u.WebChromeHandler shows loadingView
 * until the page has loaded, then contentView.
 */
public class LoginWithFB extends BypassWebviewBase {
    public View loadingView;
    public View contentView;
}
