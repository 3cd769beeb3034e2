/*
 * Serves two kinds of rows from one list, choosing per item by its class. StatusSaverGalleryModel
 * items get the saved-status layout as view type 1, and any other item is cast to SongInfo as view
 * type 0. Song rows send taps on the row or its play button to onItemClickListener, and their
 * delete button goes to MediaClickListener. Status rows load their picture through KotlinChecks,
 * and their delete button goes to ItemClickListener. The two-argument constructor leaves listener
 * null.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.models.SongInfo;
import com.norbelor.socialdownloader.models.StatusSaverGalleryModel;

import java.util.ArrayList;

import listeners.ErrorListener;

/**
 * The list of saved songs, and of saved statuses (whose list comes with the listener that hears
 * of deletions). A song's row plays it on tap and asks before deleting it; a saved status's row
 * shows its picture, a play mark on a video, and asks before deleting it.
 */
public final class DialogHelper extends RecyclerView.Adapter {
    /** Hears which song was tapped. */
    public interface OnItemClickListener {
        void onItemClick(SongInfo item);
    }

    public final Context context;
    public final ArrayList items;
    public final ErrorListener listener;
    /**
     * Must be set before any song row is tapped, because the click lambda calls it directly.
     */
    public OnItemClickListener onItemClickListener;

    public DialogHelper(Context context, ArrayList items) {
        this(context, items, null);
    }

    public DialogHelper(Context context, ArrayList items, ErrorListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type is decided per item, so one list can mix songs and statuses; for example, a
        // status at position 3 returns 1 and gets item_saved_status.
        return items.get(position) instanceof StatusSaverGalleryModel ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ImageItemHolder(LayoutInflater.from(context).inflate(R.layout.item_saved_status, parent, false));
        }
        return new SongViewHolder(LayoutInflater.from(context).inflate(R.layout.item_song, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ImageItemHolder) {
            ImageItemHolder row = (ImageItemHolder) viewHolder;
            StatusSaverGalleryModel status = (StatusSaverGalleryModel) items.get(position);
            // Only a path ending in .mp4 shows the play mark; INVISIBLE rather than GONE keeps
            // photo rows the same size as video rows.
            row.playButton.setVisibility(status.getPath().endsWith(".mp4") ? View.VISIBLE : View.INVISIBLE);
            checks.KotlinChecks.with(context).asDrawable().load(status.getUri()).into(row.mainImageView);
            // The position is the one at bind time; the delete listener keeps that value until the
            // row is bound again.
            row.deleteButton.setOnClickListener(new ItemClickListener(this, position, 0));
            return;
        }
        SongViewHolder holder = (SongViewHolder) viewHolder;
        SongInfo song = (SongInfo) items.get(position);
        holder.songName.setText(song.getSongName());
        holder.artistName.setText(song.getArtistName());
        // One listener is shared by the row and its play button, so either tap reports the same
        // song.
        View.OnClickListener play = view -> onItemClickListener.onItemClick(song);
        holder.itemView.setOnClickListener(play);
        holder.playButton.setOnClickListener(play);
        holder.deleteButton.setOnClickListener(new MediaClickListener(this, song, position, 0));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
