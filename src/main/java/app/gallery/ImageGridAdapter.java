/*
 * Shows saved media files as a grid of thumbnails and marks .mp4 and .webm files with a play icon.
 * Each bound row gets a tap listener (MediaClickListener, kind 1) and a long-press listener
 * (ImageLongClickListener). Both carry this adapter, the file and its position, and read context
 * and items back from the adapter.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;

import java.io.File;
import java.util.ArrayList;

import checks.KotlinChecks;
import listeners.ErrorListener;

public final class ImageGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;
    public ErrorListener listener;
    /**
     * Holds the type of the most recently bound file and is rewritten on every bind.
     */
    public boolean isVideo = true;
    public LayoutInflater inflater;

    public ImageGridAdapter(Context context, ArrayList items, ErrorListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is created once from the parent's context and reused for every later
        // holder.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        return new VideoViewHolder(this.inflater.inflate(R.layout.image_item_instagram, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        File file = (File) this.items.get(position);
        try {
            // The result is discarded. A name with no dot gives the whole name, so such files still
            // get their thumbnail and play icon.
            file.getName().substring(file.getName().lastIndexOf(".") + 1);
            // The check is case-sensitive on the full path, so "clip.MP4" is shown as an image
            // with no play icon.
            if (!file.getAbsolutePath().endsWith(".mp4") && !file.getAbsolutePath().endsWith(".webm")) {
                holder.playButton.setVisibility(View.GONE);
                this.isVideo = false;
            } else {
                holder.playButton.setVisibility(View.VISIBLE);
                this.isVideo = true;
            }
            // The loader is given the file path. An exception thrown while binding is only
            // printed, and the listeners below are still set.
            KotlinChecks.with(this.context).load(file.getPath()).into(holder.image);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        holder.container.setOnClickListener(new MediaClickListener(this, file, position, 1));
        holder.container.setOnLongClickListener(new ImageLongClickListener(this, file, position));
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        if (this.items == null) {
            return 0;
        }
        return this.items.size();
    }
}
