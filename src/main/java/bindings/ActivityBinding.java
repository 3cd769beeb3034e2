/*
 * Inflates the main screen's layout and looks up each of its views by id once, so the screen
 * reaches them through final fields rather than repeated findViewById calls. Only inflate builds
 * an instance, and the root it returns is not attached to any parent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SwitchCompat;

import com.norbelor.socialdownloader.R;

/**
 * The views of the main screen (activity_main).
 */
public final class ActivityBinding {
    public final View root;
    public final View gallery;
    public final View supportedApps;
    public final View settings;
    public final View statusSaver;
    public final View bulkDownloader;
    public final View tiktokBrowser;
    public final View earningApp;
    public final View downloads;
    public final View paste;
    /**
     * Typed as SwitchCompat, so the view under this id must be of that class or the constructor
     * throws ClassCastException when it assigns it.
     */
    public final SwitchCompat autoSwitch;
    public final View subscription;
    public final View language;
    public final View exit;
    public final FrameLayout bannerContainer;
    public final FrameLayout nativeadContainer;
    public final ProgressBar progressBar;
    public final WebView webView;

    /**
     * Each lookup searches root's tree; an id missing from activity_main leaves its field null
     * rather than failing here.
     */
    private ActivityBinding(View root) {
        this.root = root;
        gallery = root.findViewById(R.id.gallery);
        supportedApps = root.findViewById(R.id.supportedApps);
        settings = root.findViewById(R.id.settings);
        statusSaver = root.findViewById(R.id.statusSaver);
        bulkDownloader = root.findViewById(R.id.bulkDownloader);
        tiktokBrowser = root.findViewById(R.id.tiktokBrowser);
        earningApp = root.findViewById(R.id.earningApp);
        downloads = root.findViewById(R.id.downloads);
        paste = root.findViewById(R.id.paste);
        autoSwitch = root.findViewById(R.id.autoSwitch);
        subscription = root.findViewById(R.id.subscription);
        language = root.findViewById(R.id.language);
        exit = root.findViewById(R.id.exit);
        bannerContainer = root.findViewById(R.id.bannerContainer);
        nativeadContainer = root.findViewById(R.id.nativeadContainer);
        progressBar = root.findViewById(R.id.progressBar);
        webView = root.findViewById(R.id.webView);
    }

    public static ActivityBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's own layout attributes from the XML are not applied and
        // nothing is attached; the caller must put root on screen, as with setContentView(root).
        return new ActivityBinding(inflater.inflate(R.layout.activity_main, null, false));
    }
}
