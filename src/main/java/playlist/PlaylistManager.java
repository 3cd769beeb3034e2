package playlist;

import java.util.ArrayList;

import results.FormatListener;

/**
 * Keeps the sources of the video being loaded, or that the load failed.
 */
public class PlaylistManager implements FormatListener {
    public ArrayList sources = new ArrayList();
    // true when the loader prepared a list to choose from
    public boolean choice;
    public boolean failed;

    public void onLoaded(ArrayList sources, boolean choice) {
        this.sources = sources;
        this.choice = choice;
        this.failed = false;
    }

    public void onLoadFailed() {
        this.sources = new ArrayList();
        this.failed = true;
    }
}
