/*
 * Inflates activity_webview without a parent and keeps its page and progress bar in final fields;
 * GetTiktokLinkThroughWebview sets root as its content and loads the link into webView.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.norbelor.socialdownloader.R;

/**
 * The views of a download page screen (activity_webview).
 */
public final class WebviewBinding {
    public final View root;
    public final ProgressBar progressBar;
    public final WebView webView;

    private WebviewBinding(View root) {
        this.root = root;
        progressBar = root.findViewById(R.id.progressBar);
        webView = root.findViewById(R.id.webView);
    }

    public static WebviewBinding inflate(LayoutInflater inflater) {
        return new WebviewBinding(inflater.inflate(R.layout.activity_webview, null, false));
    }
}
