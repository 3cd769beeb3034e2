/*
 * Shows one saved image full screen: Glide loads the file path from the myimgfile extra as a
 * bitmap, and ImageLoadCallback receives the result.
 */
package com.norbelor.socialdownloader.activities;

import android.os.Bundle;
import android.widget.ImageView;

import com.norbelor.socialdownloader.R;

import app.callbacks.ImageLoadCallback;
import checks.KotlinChecks;
import host.BypassWebviewBase;

/**
 * Shows one saved image, whose path comes as the myimgfile extra.
 */
public class FullImageActivity extends BypassWebviewBase {
    public ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        imageView = findViewById(R.id.fullImage);
        // submit() starts the load without a target, so the bitmap reaches imageView only if
        // ImageLoadCallback puts it there.
        KotlinChecks.with(this).asBitmap().load(getIntent().getStringExtra("myimgfile"))
                .listener(new ImageLoadCallback(this)).submit();
    }
}
