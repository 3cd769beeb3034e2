/*
 * Binds each search result in users to a row_search row, and a tap starts the profile screen with
 * that user's pk and username. The list is kept by reference, so changes the search activity makes
 * to it show up after the adapter is notified. The activity is the context both for inflating rows
 * and for loading pictures.
 */
package app.gallery;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.BulkDownloaderProfileActivity;
import com.norbelor.socialdownloader.activities.InstagramBulkDownloaderSearch;
import com.norbelor.socialdownloader.models.bulkdownloader.UserUser;

import java.util.ArrayList;

import checks.KotlinChecks;

/**
 * The users a bulk downloader search found: name, full name, picture and the private and verified
 * marks; a tap opens the user's profile.
 */
public final class InstagramUserAdapter extends RecyclerView.Adapter<SearchResultHolder> {
    public final ArrayList<UserUser> users;
    public final InstagramBulkDownloaderSearch activity;

    public InstagramUserAdapter(ArrayList<UserUser> users, InstagramBulkDownloaderSearch activity) {
        this.users = users;
        this.activity = activity;
    }

    @Override
    public SearchResultHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchResultHolder(LayoutInflater.from(activity).inflate(R.layout.row_search, parent, false));
    }

    @Override
    public void onBindViewHolder(SearchResultHolder holder, int position) {
        UserUser user = users.get(position);
        holder.nameText.setText(user.username);
        holder.detailText.setText(user.full_name);
        // Both marks are set on every bind because a recycled row would otherwise keep the
        // previous user's marks; GONE leaves no gap where a mark is absent.
        holder.privateIcon.setVisibility(user.is_private ? View.VISIBLE : View.GONE);
        holder.approvedIcon.setVisibility(user.is_verified ? View.VISIBLE : View.GONE);
        KotlinChecks.with(activity).load(user.profile_pic_url).into(holder.profileImage);
        // The lambda captures this position's user, so a recycled row's tap opens the user last
        // bound to it, passing "userPkId" and "username".
        holder.rowLayout.setOnClickListener(v -> activity.startActivity(new Intent(activity, BulkDownloaderProfileActivity.class)
                .putExtra("userPkId", user.pk).putExtra("username", user.username)));
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
