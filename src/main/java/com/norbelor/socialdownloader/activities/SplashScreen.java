package com.norbelor.socialdownloader.activities;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.norbelor.socialdownloader.R;

import app.callbacks.SplashFailureListener;
import host.BypassWebviewBase;

/**
 * The launcher: checks the store for an update, then goes on to the main screen either way.
 */
public class SplashScreen extends BypassWebviewBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppUpdateManagerFactory.create(this).getAppUpdateInfo()
                .addOnSuccessListener(info -> continueToMain())
                .addOnFailureListener(new SplashFailureListener(this));
    }

    public void continueToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
