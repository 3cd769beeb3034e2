/*
 * Holds the views of one story row, looked up by id once when the holder is built: the container,
 * the story image, a video marker, a download button and a clickable layout.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;

public final class StoryHolder
extends RecyclerView.ViewHolder {
    public LinearLayout clickLayout;
    public ImageView downloadButton;
    public RelativeLayout container;
    public ImageView storyImage;
    public ImageView videoIcon;

    public StoryHolder(View view) {
        super(view);
        this.container = (RelativeLayout)view.findViewById(R.id.relativinstastoryplace);
        TextView userNameView = (TextView)view.findViewById(R.id.profileUserName);
        this.storyImage = (ImageView)view.findViewById(R.id.storyimgview);
        this.videoIcon = (ImageView)view.findViewById(R.id.storyVIDview);
        this.downloadButton = (ImageView)view.findViewById(R.id.downloadID);
        this.clickLayout = (LinearLayout)view.findViewById(R.id.linlayoutclickinsta);
    }
}
