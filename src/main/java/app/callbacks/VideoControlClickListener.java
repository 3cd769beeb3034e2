package app.callbacks;

import android.view.View;

import com.norbelor.socialdownloader.activities.VideoPlayActivity;

// ===========================================================================================
// VIDEO CONTROL LISTENERS
// ===========================================================================================

/**
 * Click listener for the video player controls; the kind selects the action.
 * Kind 1 goes back, the default kind hides the play button and starts the video view.
 */
public final class VideoControlClickListener implements View.OnClickListener {
    /**
     * 0 delegates to the activity, 1 goes back, and any other value starts playback.
     */
    public final int kind;
    public final VideoPlayActivity activity;

    public VideoControlClickListener(VideoPlayActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
    case 0:
        // The static helper gets the activity explicitly, since this listener is not an inner
        // class.
        VideoPlayActivity.handleControlClick(activity);
        return;
    case 1:
        {
            activity.onBackPressed();
            return;
        }
    default:
        {
            // The play button is hidden before playback is started, so it is already gone when the
            // video view call runs.
            activity.binding.playButton.setVisibility(View.GONE);
            activity.binding.videoView.start();
            return;
        }
    }
    }
}
