package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import com.norbelor.socialdownloader.R;

/**
 * The views of a web page screen: the page, and the views its layout puts beside it (callers cast
 * mainView and progressView to what their layout holds).
 */
public final class PageBinding {
    public final View root;
    public final WebView webView;
    public final View mainView;
    public final View progressView;

    private PageBinding(View root) {
        this.root = root;
        webView = root.findViewById(R.id.webView);
        mainView = root.findViewById(R.id.mainView);
        progressView = root.findViewById(R.id.progressView);
    }

    /**
     * layout may be any layout id. Views it lacks are null here, so callers check before use.
     */
    public static PageBinding inflate(LayoutInflater inflater, int layout) {
        return new PageBinding(inflater.inflate(layout, null, false));
    }
}
