/*
 * Opens an action menu when a gallery item is long-pressed and picks the menu by the file's
 * extension. Videos get watch, delete and share entries, handled by FileDialogClickListener. Every
 * other file gets view, delete and share entries, handled by ImageActionListener with kind 1.
 * Adapter, file and position are captured when the row is bound.
 */
package app.gallery;

import android.view.View;

import com.norbelor.socialdownloader.R;

import java.io.File;

import host.DialogBuilder;

public final class ImageLongClickListener
implements View.OnLongClickListener {
    public final ImageGridAdapter adapter;
    public final File file;
    public final int position;

    @Override
    public final boolean onLongClick(View view) {
        ImageGridAdapter imageGridAdapter = this.adapter;
        File file = this.file;
        int position = this.position;
        // Decide by the pressed item's own file, not by the last bound item
        boolean isVideo = file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".webm");
        if (isVideo) {
            // Delete and share use the same labels as the image menu, and only the first entry
            // differs.
            String[] options = {imageGridAdapter.context.getString(R.string.watch_arr), imageGridAdapter.context.getString(R.string.del_arr),
                    imageGridAdapter.context.getString(R.string.share_arr)};
            DialogBuilder builder = new DialogBuilder(imageGridAdapter.context);
            builder.setTitle(R.string.choose);
            builder.setItems(options, new FileDialogClickListener(imageGridAdapter, options, file, position));
            builder.show();
        } else {
            String[] options = {imageGridAdapter.context.getString(R.string.viewimage), imageGridAdapter.context.getString(R.string.del_arr),
                    imageGridAdapter.context.getString(R.string.share_arr)};
            DialogBuilder builder = new DialogBuilder(imageGridAdapter.context);
            builder.setTitle(R.string.choose);
            // Only the labels go to ImageActionListener, not the File, so it finds the file again
            // through the adapter's items at this position.
            builder.setItems(options, new ImageActionListener(imageGridAdapter, options, position, 1));
            builder.show();
        }
        // Returning true consumes the long press, so the click listener does not fire as well.
        return true;
    }

    public ImageLongClickListener(ImageGridAdapter imageGridAdapter, File file, int position) {
        this.adapter = imageGridAdapter;
        this.file = file;
        this.position = position;
    }
}
