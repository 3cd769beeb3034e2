/*
 * Searches the tray adapter's full user list on Filter's background thread. The matching subset is
 * then swapped into the adapter's shown list on the UI thread. allUsers is never changed, so a
 * later and wider query can find every entry again.
 */
package app.filters;

import android.widget.Filter;

import com.norbelor.socialdownloader.models.storymodels.ModelUsrTray;

import java.util.ArrayList;
import java.util.Locale;

import app.gallery.UserTrayAdapter;

/**
 * An adapter's search filter; kind 1 filters the story tray's users by user name or full name,
 * an empty query giving all of them back.
 */
public final class AdapterFilter extends Filter {
    public final UserTrayAdapter adapter;
    public final int kind;

    public AdapterFilter(UserTrayAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        // A null query is treated as empty, and Locale.ROOT keeps the case rules the same on every
        // device; for example "  Anna " becomes "anna".
        String query = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT).trim();
        ArrayList found = new ArrayList();
        for (Object entry : adapter.allUsers) {
            // An entry without a user falls back to its owner; if both are missing, names is empty
            // and the entry matches only an empty query.
            ModelUsrTray.TrayUser user = ((ModelUsrTray) entry).getUser() != null ? ((ModelUsrTray) entry).getUser() : ((ModelUsrTray) entry).getOwner();
            // For example, username "jdoe" and full name "Jane Doe" give "jdoe jane doe", so the
            // query "doe" matches through either name.
            String names = user == null ? "" : (user.getUsername() + " " + user.getFull_name()).toLowerCase(Locale.ROOT);
            if (query.isEmpty() || names.contains(query)) {
                found.add(entry);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // The shown list is replaced, not edited, so allUsers keeps every entry for the next
        // search.
        adapter.users = (ArrayList) results.values;
        adapter.notifyDataSetChanged();
    }
}
