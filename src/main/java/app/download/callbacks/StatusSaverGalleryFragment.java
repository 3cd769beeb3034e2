/*
 * Shows the files in a status-saver folder on external storage as a list, newest first.
 * onCreateView binds three required views by id, registers a refresh listener and loads the files.
 * loadStatusFiles rebuilds the item list and the adapter on every call. When the folder cannot be
 * listed, it posts UiRunnable action 12 on the UI thread instead of setting an adapter.
 */
package app.download.callbacks;

import databinding.GalleryBinding;
import app.gallery.DialogHelper;
import app.util.UiRunnable;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.models.StatusSaverGalleryModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class StatusSaverGalleryFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public GalleryBinding binding;
    /**
     * Replaced with a new list on every load, so a refresh never adds duplicates to the old items.
     */
    public ArrayList statusItems;

    public final void loadStatusFiles() {
        this.statusItems = new ArrayList();
        File rootPath = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/AIO_Status_Saver/");
        // listFiles returns null when the path is not a readable directory. It returns an empty
        // array when the directory has no files, and that still sets an empty adapter.
        File[] listFiles = rootPath.listFiles();
        // Sorts newest first by last-modified time. Sorting is skipped for zero or one files,
        // since the order cannot change.
        if (listFiles != null && listFiles.length > 1) {
            Arrays.sort(listFiles, LastModifiedFileComparator.LASTMODIFIED_REVERSE);
        }
        if (listFiles != null) {
            for (int i = 0; i < listFiles.length; i++) {
                // The title is the savedstt string plus the position, so after sorting the newest
                // file is numbered 0.
                this.statusItems.add(new StatusSaverGalleryModel(getString(R.string.savedstt) + i, Uri.fromFile(listFiles[i]), listFiles[i].getAbsolutePath(), listFiles[i].getName()));
            }
            // The same ErrorCallbackHandler type is passed to the adapter and is also used as the
            // swipe-refresh listener.
            DialogHelper adapter = new DialogHelper(getActivity(), this.statusItems, new ErrorCallbackHandler(this));
            this.binding.recyclerView.setAdapter(adapter);
            return;
        }
        // Reached only when listFiles returned null.
        requireActivity().runOnUiThread(new UiRunnable(this, 12));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_saver_gallery, container, false);
        // missingId tracks the id being looked up, so the exception names the first view that is
        // missing.
        int missingId = R.id.noresultfound;
        // missingId is updated before each lookup, so on failure it holds the id that was not
        // found.
        TextView textView = ViewBindings.findChildViewById(view, R.id.noresultfound);
        if (textView != null) {
            missingId = R.id.recststuslist;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recststuslist);
            if (recyclerView != null) {
                missingId = R.id.swiperefreshlayout;
                SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(view, R.id.swiperefreshlayout);
                if (swipeRefreshLayout != null) {
                    this.binding = new GalleryBinding((RelativeLayout) view, textView, recyclerView, swipeRefreshLayout, 1);
                    this.statusItems = new ArrayList();
                    // The refresh listener is set before the first load.
                    this.binding.swipeRefresh.setOnRefreshListener(new ErrorCallbackHandler(this));
                    // Runs only after binding is set, because loadStatusFiles writes into
                    // binding.recyclerView.
                    loadStatusFiles();
                    return this.binding.getRoot();
                }
            }
        }
        // Reached when any of the three lookups fails. The message names that view by its resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
