package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norbelor.socialdownloader.R;

/**
 * The views of a gallery page: a grid under pull-to-refresh, and the text shown when the folder
 * is missing.
 */
public final class GalleryBinding {
    public final RelativeLayout root;
    public final TextView noresultfound;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /** The page's loading mark (UiUpdateRunnable mode 0); null in the status saver's layout. */
    public final View progress;

    /**
     * kind names the layout the views come from: 0 the images and videos pages, 1 the status
     * saver's.
     */
    public GalleryBinding(RelativeLayout root, TextView noresultfound, RecyclerView recyclerView,
                          SwipeRefreshLayout swipeRefresh, int kind) {
        // kind is not stored; the inflated layout alone decides which views exist.
        this.root = root;
        this.noresultfound = noresultfound;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        // Looked up whatever kind is, so this is null when the layout has no R.id.progress.
        this.progress = root.findViewById(R.id.progress);
    }

    public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // false leaves attaching to the caller; container only supplies the layout parameters.
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        // Always kind 0: this inflates the images and videos layout, never the status saver's.
        return new GalleryBinding((RelativeLayout) view, view.findViewById(R.id.noresultfound),
                view.findViewById(R.id.recyclerView), view.findViewById(R.id.swipeRefresh), 0);
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
