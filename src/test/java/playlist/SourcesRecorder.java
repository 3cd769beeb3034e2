package playlist;

import java.util.ArrayList;

/** Keeps what a load handed to its listener, for the parsers' tests. */
public class SourcesRecorder extends PlaylistManager {
    public ArrayList sources = new ArrayList();
    public boolean choice;
    public boolean failed;

    public SourcesRecorder() {
        // The parent gets null. This class only records what the load hands over.
        super(null);
    }

    @Override
    public void onLoaded(ArrayList sources, boolean choice) {
        this.sources = sources;
        this.choice = choice;
        // A later success clears the failed flag left by an earlier failure.
        this.failed = false;
    }

    @Override
    public void onLoadFailed() {
        // A failure empties the sources but leaves choice as it was.
        this.sources = new ArrayList();
        this.failed = true;
    }
}
