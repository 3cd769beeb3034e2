/*
 * Lists saved stories (WAStoryModel) as cards with a name, a thumbnail loaded from the story's
 * URI, and a play marker for .mp4 items. Each card gets two StoryClickListener instances over the
 * same story: kind 0 on the image and kind 1 on the surrounding layout.
 */
package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.models.WAStoryModel;

import java.util.ArrayList;

import app.ads.ImageRequestManager;
import checks.KotlinChecks;

public final class StoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList stories;

    public StoryAdapter(Context context, ArrayList arrayList) {
        this.context = context;
        this.stories = arrayList;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_row_statussaver, viewGroup, false);
        return new ImageViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        try {
            WAStoryModel model = (WAStoryModel) this.stories.get(position);
            holder.userName.setText(model.getName());
            // Only a URI ending in ".mp4" counts as video here. INVISIBLE keeps the marker's space
            // in the layout, which GONE would not.
            if (model.getUri().toString().endsWith(".mp4")) {
                holder.playButton.setVisibility(View.VISIBLE);
            } else {
                holder.playButton.setVisibility(View.INVISIBLE);
            }
            ImageRequestManager requestManager = KotlinChecks.with(this.context);
            Uri uri = model.getUri();
            requestManager.asDrawable().load(uri).into(holder.mainImage);
            holder.mainImage.setOnClickListener(new StoryClickListener(this, model, 0));
            holder.clickLayout.setOnClickListener(new StoryClickListener(this, model, 1));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        // Assumes a non-null list.
        return this.stories.size();
    }
}
