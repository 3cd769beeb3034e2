package com.norbelor.socialdownloader.activities;

import android.os.Bundle;

import com.norbelor.socialdownloader.R;
import host.BypassWebviewBase;

/**
 * The settings screen, opened from the main menu.
 */
public class SettingActivity extends BypassWebviewBase {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
    }
}
