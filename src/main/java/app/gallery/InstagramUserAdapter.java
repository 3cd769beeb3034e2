package app.gallery;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.activities.InstagramBulkDownloaderSearch;
import com.norbelor.socialdownloader.models.bulkdownloader.UserUser;

import java.util.ArrayList;

/**
 * The users a bulk downloader search found, one name a row.
 */
public final class InstagramUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<UserUser> users;
    public final InstagramBulkDownloaderSearch activity;

    public InstagramUserAdapter(ArrayList<UserUser> users, InstagramBulkDownloaderSearch activity) {
        this.users = users;
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(activity)) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(users.get(position).username);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
