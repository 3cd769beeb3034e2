package app.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import AllaRex.AppUtils;
import app.ads.ToastRunnable;
import host.LoadRequest;
import results.FormatListener;
import u.JsBridge;
import u.JsResultBridge;
import u.WebChromeHandler;

/**
 * The downloader: saves a media link through DownloadManager. Instances are view animation
 * listeners whose callbacks do nothing until a subclass overrides them.
 */
public class Downloader extends ViewPropertyAnimatorListenerAdapter {

    /**
     * Enqueues url to Download/InstaStory/{videos,images,audios}/name+extension and tells the
     * user it started; a link DownloadManager refuses shows the error instead.
     */
    public static void download(Context context, String url, String name, String extension) {
        // Only .mp4 and .mp3 get their own folder; any other extension, .png included, goes to
        // images.
        String folder = ".mp4".equals(extension) ? "videos" : ".mp3".equals(extension) ? "audios" : "images";
        // Toasts go through the main looper because callers may be on worker threads, as
        // ButtonCodes is.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // DownloadManager.Request throws for links that are not http or https; the catch below
            // turns that into toast 1.
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(name + extension);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // For example, name "abc" with ".mp4" lands at Download/InstaStory/videos/abc.mp4.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                    "InstaStory/" + folder + "/" + name + extension);
            ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
            // Toast 0 means the download was queued, not that it finished.
            main.post(new ToastRunnable(context, 0));
        } catch (Exception e) {
            e.printStackTrace();
            main.post(new ToastRunnable(context, 1));
        }
    }

    /**
     * Loads a download page whose script hands its video sources, through the page's bridges, to
     * AppUtils.loadSources and so to the listener; the web view is made once and kept in
     * AppUtils.webView, so a retry loads the path again in it. Its console goes to WebChromeHandler.
     */
    public static void loadDownloadPage(Context context, String path, FormatListener callback) {
        // The listener is static, so a second call made before the first finishes sends both
        // calls' sources to the newer callback.
        AppUtils.sourceManager = callback;
        // The view is created once, and the JavaScript interfaces are added only then; later calls
        // reuse them.
        if (AppUtils.webView == null) {
            AppUtils.webView = new WebView(context);
            AppUtils.webView.getSettings().setJavaScriptEnabled(true);
            AppUtils.webView.addJavascriptInterface(new JsResultBridge(), "JsResultBridge");
            AppUtils.webView.addJavascriptInterface(new JsBridge(), "JsBridge");
        }
        // The chrome client is replaced on every call, so its delegate carries this call's path
        // and callback.
        AppUtils.webView.setWebChromeClient(new WebChromeHandler(new DownloadBypassDelegate(new LoadRequest(context, path, callback), 13)));
        AppUtils.webView.loadUrl(path);
    }
}
