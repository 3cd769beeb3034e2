/*
 * Shows story entries (EdgeInfo) as thumbnails and shows a video marker when the entry's node is a
 * video. Each row gets two EdgeClickListener instances over the same entry: kind 0 on the whole
 * row and kind 1 on its download button.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.models.bulkdownloader.EdgeInfo;

import java.util.List;

import checks.KotlinChecks;

public final class InstaStoryAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List edges;

    public InstaStoryAdapter(Context context, List edges) {
        this.context = context;
        this.edges = edges;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StoryHolder storyViewHolder = (StoryHolder) viewHolder;
        EdgeInfo edgeInfo = (EdgeInfo) this.edges.get(position);
        try {
            // An exception while reading the node or starting the image load is printed and
            // skipped, and the listeners below are still attached.
            if (edgeInfo.getNode().getIs_video()) {
                storyViewHolder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                storyViewHolder.videoIcon.setVisibility(View.GONE);
            }
            KotlinChecks.with(this.context).load(edgeInfo.getNode().getThumbnail_src()).into(storyViewHolder.storyImage);
            System.out.println("response1122ff3344554444tt:  " + edgeInfo.getNode().getThumbnail_src());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        storyViewHolder.container.setOnClickListener(new EdgeClickListener(this, edgeInfo, 0));
        storyViewHolder.downloadButton.setOnClickListener(new EdgeClickListener(this, edgeInfo, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        return new StoryHolder(LayoutInflater.from(this.context).inflate(R.layout.items_instastory_view_placeholder, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty.
        if (this.edges == null) {
            return 0;
        }
        return this.edges.size();
    }
}
