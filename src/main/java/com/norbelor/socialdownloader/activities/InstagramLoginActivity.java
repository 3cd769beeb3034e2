package com.norbelor.socialdownloader.activities;

import android.os.Bundle;

import host.BypassWebviewBase;

import com.norbelor.socialdownloader.R;

/**
 * The Instagram login screen, opened from the login prompt; its content comes with its own issue.
 */
public class InstagramLoginActivity extends BypassWebviewBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_login);
    }
}
