/*
 * Binds a list of website models to rows inflated from recdisplayallwebsites_item. Each row shows
 * the website image loaded from its URL, its name, and a status marker that is visible only when
 * the status flag is exactly "false". Rows whose show flag is not "true" are bound as blank rows
 * but still count in the item total.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.models.RecDisplayAllWebsitesModel;

import java.util.ArrayList;

import checks.KotlinChecks;

public final class WebsiteListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Raw list: each element must be a RecDisplayAllWebsitesModel, or binding that row throws
     * ClassCastException.
     */
    public ArrayList recDisplayAllWebsitesModelList;

    public WebsiteListAdapter(Context context, ArrayList websites) {
        this.context = context;
        this.recDisplayAllWebsitesModelList = websites;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new WebsiteViewHolder(LayoutInflater.from(this.context).inflate(R.layout.recdisplayallwebsites_item, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WebsiteViewHolder websiteViewHolder = (WebsiteViewHolder) holder;
        // Only rows whose show flag is exactly the string "true" are bound. Other rows are
        // cleared to a blank row. A null flag throws here.
        if (((RecDisplayAllWebsitesModel) this.recDisplayAllWebsitesModelList.get(position)).getWebsitesshowtatue().equals("true")) {
            KotlinChecks.with(this.context).load(((RecDisplayAllWebsitesModel) this.recDisplayAllWebsitesModelList.get(position)).getWebsiteurl()).into(websiteViewHolder.imageView);
            websiteViewHolder.nameText.setText(((RecDisplayAllWebsitesModel) this.recDisplayAllWebsitesModelList.get(position)).getWebsitename());
            // Only the exact string "false" shows the marker; "true" or any other text hides it,
            // and a null status throws.
            if (((RecDisplayAllWebsitesModel) this.recDisplayAllWebsitesModelList.get(position)).getWebsitestatue().equals("false")) {
                websiteViewHolder.statusView.setVisibility(View.VISIBLE);
            } else {
                websiteViewHolder.statusView.setVisibility(View.INVISIBLE);
            }
        } else {
            // Clearing matters because holders are reused; without it a hidden row could show the
            // image and name left by an earlier row.
            KotlinChecks.with(this.context).clear(websiteViewHolder.imageView);
            websiteViewHolder.nameText.setText("");
            websiteViewHolder.statusView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        // Counts every model, including those bound as blank rows, so hidden entries still take up
        // space in the list.
        return this.recDisplayAllWebsitesModelList.size();
    }
}
