package com.norbelor.socialdownloader.activities;

import android.os.Bundle;
import android.view.View;

import app.callbacks.VideoControlClickListener;
import bindings.VideoPlayBinding;
import host.BypassWebviewBase;

/**
 * Plays one saved video, whose path comes as the videourl extra; it starts from the play button.
 */
public class VideoPlayActivity extends BypassWebviewBase {
    public VideoPlayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = VideoPlayBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        // The videourl extra is read only here, at creation, and set on the view as given.
        binding.videoView.setVideoPath(getIntent().getStringExtra("videourl"));
        // Each listener gets its view's index: 0 the video, 1 back, 2 play.
        binding.videoView.setOnClickListener(new VideoControlClickListener(this, 0));
        binding.backButton.setOnClickListener(new VideoControlClickListener(this, 1));
        binding.playButton.setOnClickListener(new VideoControlClickListener(this, 2));
    }

    /** A tap on the video shows or hides the controls. */
    public static void handleControlClick(VideoPlayActivity activity) {
        View controls = activity.binding.controls;
        // Only VISIBLE switches to GONE; any other state, INVISIBLE included, becomes VISIBLE.
        controls.setVisibility(controls.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
