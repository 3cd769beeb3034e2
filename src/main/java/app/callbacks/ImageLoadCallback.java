/*
 * Receives the outcome of an image load for FullImageActivity. A success result is cast to Bitmap
 * and handed to PageFinishedTask (variant 3) through runOnUiThread, which runs it at once when
 * already on the main thread and otherwise posts it there. A failure shows a short toast.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.GlideException;
import com.norbelor.socialdownloader.activities.FullImageActivity;

import request.ImageRequestListener;
import tasks.PageFinishedTask;
import app.util.AppHelper;

public final class ImageLoadCallback implements ImageRequestListener{
    public final FullImageActivity activity;

    @Override
    public final void onSuccess(Object result) {
        // A result that is not a Bitmap throws ClassCastException here.
        this.activity.runOnUiThread(new PageFinishedTask(this, (Bitmap) result, 3));
    }

    public ImageLoadCallback(FullImageActivity fullImageActivity) {
        this.activity = fullImageActivity;
    }

    @Override
    public final void onError(GlideException e) {
      AppHelper.toast(this.activity, "Cant get image");
    }
}
