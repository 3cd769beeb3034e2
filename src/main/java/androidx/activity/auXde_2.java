package androidx.activity;

import android.media.MediaPlayer;
import android.widget.SeekBar;

import app.download.callbacks.AudioGalleryFragment;
import app.download.callbacks.AudioLoaderThread;

/**
 * The app's small tasks posted to the UI thread; kind picks which. Kind 10: the audio page's seek
 * bar moves to where its player is.
 */
public final class auXde_2 implements Runnable {
    public final Object owner;
    public final int kind;

    public auXde_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10: {
                AudioGalleryFragment fragment = ((AudioLoaderThread) owner).holder;
                // The player may have been released since the thread posted this
                MediaPlayer player = fragment.mediaPlayer;
                if (player != null) {
                    ((SeekBar) fragment.binding.seekBar).setProgress(player.getCurrentPosition());
                }
                return;
            }
            default:
        }
    }
}
