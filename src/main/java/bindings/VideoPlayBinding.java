/*
 * Inflates activity_video_play without a parent and looks up the player's video view and its play,
 * controls and back views once each by id.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;

import com.norbelor.socialdownloader.R;

/**
 * The views of the video player (activity_video_play).
 */
public final class VideoPlayBinding {
    public final View root;
    public final VideoView videoView;
    public final View playButton;
    public final View controls;
    public final View backButton;

    private VideoPlayBinding(View root) {
        this.root = root;
        // videoView must be a VideoView in the layout, else this assignment throws
        // ClassCastException; an absent id leaves the field null.
        videoView = root.findViewById(R.id.videoView);
        playButton = root.findViewById(R.id.playButton);
        controls = root.findViewById(R.id.controls);
        backButton = root.findViewById(R.id.backButton);
    }

    public static VideoPlayBinding inflate(LayoutInflater inflater) {
        return new VideoPlayBinding(inflater.inflate(R.layout.activity_video_play, null, false));
    }
}
