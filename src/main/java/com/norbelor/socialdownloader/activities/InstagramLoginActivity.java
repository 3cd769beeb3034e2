package com.norbelor.socialdownloader.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norbelor.socialdownloader.R;

/**
 * The Instagram login screen, opened from the login prompt; its content comes with its own issue.
 */
public class InstagramLoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_login);
    }
}
