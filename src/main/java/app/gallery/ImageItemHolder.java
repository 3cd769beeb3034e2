/*
 * Holds the views of one gallery row, looked up by id once when the holder is built so that
 * binding can set them without searching the view tree again: a main image, a play marker, and
 * repost, share and delete buttons.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;

public final class ImageItemHolder
extends RecyclerView.ViewHolder {
    public ImageView deleteButton;
    public ImageView mainImageView;
    public ImageView playButton;
    public ImageView repostButton;
    public ImageView shareButton;

    public ImageItemHolder(View view) {
        super(view);
        this.mainImageView = (ImageView)view.findViewById(R.id.mainImageView);
        this.playButton = (ImageView)view.findViewById(R.id.playButtonImage);
        this.repostButton = (ImageView)view.findViewById(R.id.repostID);
        this.shareButton = (ImageView)view.findViewById(R.id.shareID);
        this.deleteButton = (ImageView)view.findViewById(R.id.deleteID);
    }
}
