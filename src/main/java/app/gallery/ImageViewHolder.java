/*
 * A RecyclerView row holder that looks up the user name text, main image, play button image and
 * clickable layout once from the inflated row view. Binding code can then reuse these views
 * without calling findViewById again.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
  public TextView userName;
  public ImageView mainImage,playButton;
  public LinearLayout clickLayout;
  public ImageViewHolder(View itemView) {
    super(itemView);
    userName = (TextView) itemView.findViewById(R.id.profileUserName);
    mainImage = (ImageView) itemView.findViewById(R.id.mainImageView);
    playButton = (ImageView) itemView.findViewById(R.id.playButtonImage);
    clickLayout = (LinearLayout) itemView.findViewById(R.id.linlayoutclick);
  }
}
