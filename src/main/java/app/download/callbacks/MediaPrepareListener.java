/*
 * Starts playback once the player finishes preparing, then resets the fragment's seek bar to zero
 * and sets its maximum to the duration, so the seek bar's range is measured in milliseconds of the
 * current track.
 */
package app.download.callbacks;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.SeekBar;

public final class MediaPrepareListener implements MediaPlayer.OnPreparedListener {
    public final AudioGalleryFragment audioGalleryFragment;
    public MediaPrepareListener(AudioGalleryFragment audioGalleryFragment) {
        this.audioGalleryFragment = audioGalleryFragment;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
        ((SeekBar) audioGalleryFragment.binding.seekBar).setProgress(0);
        ((SeekBar) audioGalleryFragment.binding.seekBar).setMax(audioGalleryFragment.mediaPlayer.getDuration());
        Log.d("Prog", "run: " + audioGalleryFragment.mediaPlayer.getDuration());
    }
}
