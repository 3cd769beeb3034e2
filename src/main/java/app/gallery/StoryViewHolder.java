/*
 * Holder for a story row that caches the story container, the image and video views and the
 * download button from the row view for reuse during binding. The user name text and the click
 * layout are found only into locals, so the holder keeps no reference to them.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;

public final class StoryViewHolder extends RecyclerView.ViewHolder {
  public ImageView storyImage, storyVideo,downloadButton;
  public RelativeLayout storyPlace;
  public StoryViewHolder(View itemView) {
    super(itemView);
    storyPlace= (RelativeLayout) itemView.findViewById(R.id.relativinstastoryplace);
    TextView userName = (TextView) itemView.findViewById(R.id.profileUserName);
    storyImage = (ImageView) itemView.findViewById(R.id.storyimgview);
    storyVideo = (ImageView) itemView.findViewById(R.id.storyVIDview);
    downloadButton = (ImageView) itemView.findViewById(R.id.downloadID);
    LinearLayout clickLayout = (LinearLayout) itemView.findViewById(R.id.linlayoutclickinsta);

  }
}
