package com.norbelor.socialdownloader.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.fragments.DownloadMainFragment;

/**
 * A screen opened from the main menu; its content comes with its own issue.
 */
public class StatusSaverActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if ("download".equals(getIntent().getStringExtra("frag"))) {
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new DownloadMainFragment()).commit();
            }
        } else {
            setContentView(R.layout.activity_status_saver);
        }
    }
}
