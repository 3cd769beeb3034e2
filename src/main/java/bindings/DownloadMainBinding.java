/*
 * Inflates fragment_download_main against the fragment's container and looks up the download
 * screen's views once each by id, keeping them in final fields for the fragment to use.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.norbelor.socialdownloader.R;

/**
 * The views of the download screen: the link and its buttons, the story buttons, the story tray
 * with its search box, and the stories grid with its loading views.
 */
public final class DownloadMainBinding {
    public final View root;
    public final EditText linkEdit;
    public final View pasteButton;
    public final View downloadButton;
    public final View clearButton;
    public final View storiesButton;
    public final View logoutButton;
    public final View refreshButton;
    public final SearchView searchView;
    public final RecyclerView usersRecyclerView;
    public final RecyclerView recyclerView;
    /**
     * Three loading views sit side by side: LoadingHelper hides animationView after a post's media
     * is handed on and loadingView after a pasted link, and neither path touches progressBar.
     */
    public final ProgressBar progressBar;
    public final View loadingView;
    public final View animationView;

    /**
     * A lookup that finds no view leaves its field null; LoadingHelper's hide checks its view for
     * null before hiding it.
     */
    private DownloadMainBinding(View root) {
        this.root = root;
        linkEdit = root.findViewById(R.id.linkEdit);
        pasteButton = root.findViewById(R.id.pasteButton);
        downloadButton = root.findViewById(R.id.downloadButton);
        clearButton = root.findViewById(R.id.clearButton);
        storiesButton = root.findViewById(R.id.storiesButton);
        logoutButton = root.findViewById(R.id.logoutButton);
        refreshButton = root.findViewById(R.id.refreshButton);
        searchView = root.findViewById(R.id.searchView);
        usersRecyclerView = root.findViewById(R.id.usersRecyclerView);
        recyclerView = root.findViewById(R.id.recyclerView);
        progressBar = root.findViewById(R.id.progressBar);
        loadingView = root.findViewById(R.id.loadingView);
        animationView = root.findViewById(R.id.animationView);
    }

    public static DownloadMainBinding inflate(LayoutInflater inflater, ViewGroup container) {
        // The container only lets the root's XML layout parameters be built for it; attachToRoot
        // false leaves the root unattached, so the caller returns or adds it itself, and container
        // may be null.
        return new DownloadMainBinding(inflater.inflate(R.layout.fragment_download_main, container, false));
    }
}
