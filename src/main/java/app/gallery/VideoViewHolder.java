/*
 * Holder for a video row that finds the container layout, the image and the play button once in
 * the constructor. All three fields are final, so they stay bound to this row view.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
  public final RelativeLayout container;
  public final ImageView image, playButton;
  public VideoViewHolder(View item) {
    super(item);
    container=(RelativeLayout) item.findViewById(R.id.mainrelativelayout);
    image = (ImageView) item.findViewById(R.id.myimage);
    playButton = (ImageView) item.findViewById(R.id.playButtonImageadapter);
  }
}
