package views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the audio page: the song list, the seek bar and the text shown when the folder is
 * missing.
 */
public final class AudioGalleryBinding {
    public final LinearLayout root;
    public final TextView noresultfound;
    /**
     * recyclerView and seekBar are typed View; cast them to use their own methods.
     */
    public final View recyclerView;
    public final View seekBar;

    /**
     * kind names the layout the views come from (13: the audio page).
     */
    public AudioGalleryBinding(LinearLayout root, TextView noresultfound, View recyclerView, View seekBar, int kind) {
        // The four views are stored as given; none is checked for null.
        this.root = root;
        this.noresultfound = noresultfound;
        this.recyclerView = recyclerView;
        this.seekBar = seekBar;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
