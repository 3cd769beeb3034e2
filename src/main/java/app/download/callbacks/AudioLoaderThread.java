/*
 * Wakes once a second and, whenever the fragment's media player is non-null, posts a PostedTask
 * built with mode 10 to the seek bar, so that task runs on the UI thread and not on this worker
 * thread.
 */
package app.download.callbacks;

import android.util.Log;
import android.widget.SeekBar;
import app.util.PostedTask;

public final class AudioLoaderThread extends Thread {

    public static final int INITIAL = 0;
    public final AudioGalleryFragment holder;

    public AudioLoaderThread(AudioGalleryFragment audioGalleryFragment) {
        this.holder = audioGalleryFragment;
    }

    @Override
    public final void run() {
        // The loop ends when the thread is interrupted, as the fragment's onDestroyView does.
        while (true) {
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
            Log.d("Runwa", "run: 1");
            AudioGalleryFragment fragment = this.holder;
            // A null player skips the post for this tick only; the loop keeps polling until it is
            // interrupted.
            if (fragment.mediaPlayer != null) {
                SeekBar seekBar = (SeekBar) fragment.binding.seekBar;
                seekBar.post(new PostedTask(this, 10));
            }
        }
    }
}
