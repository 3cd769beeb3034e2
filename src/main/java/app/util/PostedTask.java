package app.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.services.MyFirebaseMessagingService;

import app.callbacks.DialogDismissListener;
import app.download.callbacks.AudioGalleryFragment;
import app.download.callbacks.AudioLoaderThread;

/**
 * The app's small tasks posted to the UI thread; kind picks which. Kind 10: the audio page's seek
 * bar moves to where its player is. Kind 13: the rate prompt that a "rate2" push message asks
 * for, over whatever is on screen.
 */
public final class PostedTask implements Runnable {
    /**
     * Kind 10 needs an AudioLoaderThread and kind 13 a Context; any other type makes run throw
     * ClassCastException.
     */
    public final Object owner;
    public final int kind;

    public PostedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Unknown kinds do nothing.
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
            case 13: {
                Context context = (Context) owner;
                Dialog dialog = new Dialog(context);
                dialog.setContentView(R.layout.dialog_rate);
                WindowManager.LayoutParams params = new WindowManager.LayoutParams();
                // Starts from the dialog's own attributes, so only the window type changes.
                params.copyFrom(dialog.getWindow().getAttributes());
                // A service has no window of its own, so the prompt is a system overlay.
                params.type = Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE;
                MyFirebaseMessagingService.layoutParams = params;
                dialog.getWindow().setAttributes(params);
                // Rate closes the prompt before leaving for the store page.
                dialog.findViewById(R.id.rate).setOnClickListener(v -> {
                    dialog.dismiss();
                    // NEW_TASK is needed because the context may be a service rather than an
                    // activity.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                });
                dialog.findViewById(R.id.close).setOnClickListener(new DialogDismissListener(dialog, 1));
                dialog.show();
                return;
            }
            default:
        }
    }
}
