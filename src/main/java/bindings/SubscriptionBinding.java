/*
 * Inflates activity_subscription without a parent and looks up its list and its empty-state text
 * once each, keeping them in final fields.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;

/**
 * The views of the subscription screen (activity_subscription).
 */
public final class SubscriptionBinding {
    public final View root;
    public final TextView emptyView;
    public final RecyclerView recyclerView;

    private SubscriptionBinding(View root) {
        this.root = root;
        // emptyView must be a TextView and recyclerView a RecyclerView; a view of another class
        // under these ids throws ClassCastException here.
        emptyView = root.findViewById(R.id.emptyView);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static SubscriptionBinding inflate(LayoutInflater inflater) {
        return new SubscriptionBinding(inflater.inflate(R.layout.activity_subscription, null, false));
    }
}
