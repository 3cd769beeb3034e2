package app.download2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.download.Downloader;
import app.util.AppHelper;
import com.norbelor.socialdownloader.R;

import java.util.function.Consumer;

import net.Request;

/**
 * A link's download page, as its listeners show it: the "url" and "source" arguments name the
 * link and the site it comes from; the link's data loads over HTTP, pull to refresh loads it
 * again (SwipeRefresher), the primary action downloads the link, asking for storage first where
 * Android needs it (StoragePermissionListener), and the secondary action loads it again.
 */
public class DownloadFragment extends Fragment {
    /** How many pages were attached. */
    public static int sequence;
    public Activity context;
    public String url = "";
    public String source;
    public boolean hasCache;
    public String cachedData;
    public SwipeRefreshLayout swipeRefresh;
    public View emptyView;
    public View loadingView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach receives the host, which this page requires to be an Activity.
        this.context = (Activity) context;
        // Every attach counts, re-attaches included; nothing ever lowers it.
        sequence++;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        Bundle args = getArguments();
        if (args != null) {
            // Missing arguments leave url empty, and the first load below is skipped.
            url = args.getString("url", "");
            source = args.getString("source");
        }
        // The layout's root must be the SwipeRefreshLayout, or this cast fails.
        swipeRefresh = (SwipeRefreshLayout) view;
        emptyView = view.findViewById(R.id.emptyView);
        loadingView = view.findViewById(R.id.loadingView);
        swipeRefresh.setOnRefreshListener(new SwipeRefresher(this, true));
        view.findViewById(R.id.primaryAction).setOnClickListener(new ActionClickListener(this, 0));
        view.findViewById(R.id.secondaryAction).setOnClickListener(new ActionClickListener(this, 1));
        if (!url.isEmpty()) {
            // Posting runs the first load after the view has been returned and attached.
            view.post(new RefreshRunnable(this, 0));
        }
        return view;
    }

    public String getSource() {
        return source;
    }

    public String getCachedData() {
        return cachedData;
    }

    /** Loads the link's data off the main thread; the empty view shows when none came. */
    public void loadData() {
        // Success and failure both end here; failure passes null, which shows the empty view.
        Consumer<String> loaded = data -> {
            cachedData = data;
            // hasCache is set even when data is null, so it means a load finished, not that data
            // exists.
            hasCache = true;
            loadingView.setVisibility(View.GONE);
            emptyView.setVisibility(data == null ? View.VISIBLE : View.GONE);
        };
        Request.fetch(url, null, null, loaded, e -> loaded.accept(null));
    }

    /** Downloads the link; below Android 10 the storage permission comes first. */
    static void runPrimaryAction(DownloadFragment fragment) {
        // The permission is asked for only below API 29; from 29 on, the download starts directly.
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(fragment.context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(fragment.context).setMessage(R.string.permission_message)
                    .setPositiveButton(R.string.allow, new StoragePermissionListener(fragment, 0)).show();
            // Nothing downloads here; StoragePermissionListener takes over from the dialog's
            // button.
            return;
        }
        // The link is always saved as a video (.mp4, videos folder), whatever the source is.
        Downloader.download(fragment.context, fragment.url, AppHelper.videoName(fragment.url), ".mp4");
    }

    static void runSecondaryAction(DownloadFragment fragment) {
        // This runs at once on the caller's thread, unlike the posted first load.
        new RefreshRunnable(fragment, 1).run();
    }
}
