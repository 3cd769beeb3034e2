package app.filters;

import android.widget.Filter;

import com.norbelor.socialdownloader.models.storymodels.ModelUsrTray;

import java.util.ArrayList;

import app.gallery.UserTrayAdapter;

/**
 * A list adapter's search filter; the kind picks the adapter. Kind 1 keeps the stories tray's
 * users whose user name contains the query, ignoring case; an empty query keeps them all.
 */
public final class AdapterFilter extends Filter {
    public final Object adapter;
    public final int kind;

    public AdapterFilter(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    protected FilterResults performFiltering(CharSequence query) {
        UserTrayAdapter tray = (UserTrayAdapter) adapter;
        String text = query == null ? "" : query.toString().toLowerCase();
        ArrayList<Object> found = new ArrayList<>();
        for (Object item : tray.allUsers) {
            ModelUsrTray user = (ModelUsrTray) item;
            if (text.isEmpty() || (user.getUser() != null && String.valueOf(user.getUser().getUsername()).toLowerCase().contains(text))) {
                found.add(user);
            }
        }
        FilterResults results = new FilterResults();
        results.values = found;
        results.count = found.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence query, FilterResults results) {
        UserTrayAdapter tray = (UserTrayAdapter) adapter;
        tray.users = (ArrayList) results.values;
        tray.notifyDataSetChanged();
    }
}
