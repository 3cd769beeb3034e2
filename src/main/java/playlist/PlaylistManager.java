package playlist;

import com.norbelor.socialdownloader.webservices.DownloadVideosMain;

import java.util.ArrayList;

import app.callbacks.DownloadClickListener;
import results.FormatListener;

/**
 * Hands the sources a load found to the quality choice, saved under name; a load that found none
 * ends the site's request as failed.
 */
public class PlaylistManager implements FormatListener {
    public final String name;

    public PlaylistManager(String name) {
        this.name = name;
    }

    public void onLoaded(ArrayList sources, boolean choice) {
        // An empty list counts as a failure, so chooseFormat is never handed an empty list.
        if (sources.isEmpty()) {
            onLoadFailed();
            return;
        }
        // The request is marked finished before the quality choice opens.
        DownloadVideosMain.onRequestFinished();
        DownloadClickListener.chooseFormat(DownloadVideosMain.context, name, sources);
    }

    public void onLoadFailed() {
        DownloadVideosMain.onRequestFailed();
    }
}
