package app.util;

import android.view.View;

import com.norbelor.socialdownloader.fragments.DownloadMainFragment;

import checks.KotlinChecks;

/**
 * Ends the download screen's loading once a post's media went to the downloader.
 */
public final class LoadingHelper {
    private LoadingHelper() {
    }

    /** Hides the loading animation and closes the progress dialog; name is the null check's. */
    public static void hideLoading(DownloadMainFragment fragment, String name) {
        // Throws before touching any view when fragment is null.
        KotlinChecks.checkNotNullParameter(fragment, name);
        hide(fragment, fragment.getBinding().animationView);
    }

    /** The same for a pasted link, whose loading shows in loadingView. */
    public static void hidePastedLoading(DownloadMainFragment fragment, String name) {
        KotlinChecks.checkNotNullParameter(fragment, name);
        hide(fragment, fragment.getBinding().loadingView);
    }

    private static void hide(DownloadMainFragment fragment, View view) {
        // The binding may lack the view. The dialog is dismissed either way.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        fragment.getProgressDralogGenaratinglink().dismiss();
    }
}
