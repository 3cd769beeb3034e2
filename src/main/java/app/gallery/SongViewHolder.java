/*
 * Holder for a song row that caches the song and artist text views, the play button and the delete
 * image from the row view. The mLayout lookup is kept only in a local variable, so the holder does
 * not keep it.
 */
package app.gallery;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;

public final class SongViewHolder extends RecyclerView.ViewHolder {
  public TextView songName, artistName;
  public Button playButton;
  public ImageView deleteButton;
  public SongViewHolder(View itemView) {
    super(itemView);
    songName = (TextView) itemView.findViewById(R.id.tvSongName);
    deleteButton = (ImageView) itemView.findViewById(R.id.delte_song);
    artistName = (TextView) itemView.findViewById(R.id.tvArtistName);
    playButton = (Button) itemView.findViewById(R.id.btnPlay);
    LinearLayout mLayout = (LinearLayout) itemView.findViewById(R.id.mLayout);
  }
}
