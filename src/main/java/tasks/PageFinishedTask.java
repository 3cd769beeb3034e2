package tasks;

import android.graphics.Bitmap;

import app.callbacks.ImageLoadCallback;

/**
 * Work run on the UI thread for several owners; kind picks which. Kind 3: the full image screen
 * shows the Bitmap that its callback received.
 */
public final class PageFinishedTask implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public PageFinishedTask(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((ImageLoadCallback) owner).activity.imageView.setImageBitmap((Bitmap) value);
                return;
            default:
        }
    }
}
