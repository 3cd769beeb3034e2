/*
 * Takes the string result of a script run in one of several download webviews and, once it holds a
 * usable link, clears the pending work on the handler, starts a single .mp4 download through
 * Downloader and closes the host screen. The kind given at construction fixes both how target is
 * unwrapped and which host class is expected. Each host's downloadStarted flag keeps repeated
 * results from starting a second download, though kinds other than 4 still close the host on every
 * later link result. Results without a link touch nothing but the log, so callbacks already posted
 * to the handler keep running.
 */
package app.callbacks;

import android.os.Handler;
import android.util.Log;
import android.webkit.ValueCallback;

import com.norbelor.socialdownloader.activities.TikTokDownloadWebview;
import com.norbelor.socialdownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;
import strings.JsScriptBuilder;
import app.webview.BypassWebViewClient;
import app.webview.ScriptPollingTask;

import java.util.ArrayList;
import app.download.Downloader;
import logging.LogHelper;

public final class JsHrefCallback implements ValueCallback {
    public final int kind;  // selects which download webview the script result belongs to
    /**
     * Its type depends on kind: kind 0 expects a TikTokWebviewHolder, all others a
     * ScriptPollingTask whose client is a BypassWebViewClient; a mismatch fails with
     * ClassCastException on the first result.
     */
    public final Object target;
    /**
     * Once a usable link arrives, removeCallbacksAndMessages(null) empties this handler of every
     * pending callback and message, whatever code posted them.
     */
    public final Handler handler;

    public JsHrefCallback(Object target, Handler handler, int kind) {
        this.kind = kind;
        this.target = target;
        this.handler = handler;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // Each case casts value to String, so a non-String result throws ClassCastException; a
        // null value is tolerated and changes nothing beyond the log line.
        switch (this.kind) {
            case 0: {
                // Kind 0 reaches its activity through holder.client.host instead of through a
                // ScriptPollingTask.
                TikTokWebviewHolder holder = (TikTokWebviewHolder) this.target;
                Handler handler = this.handler;
                String url = (String) value;
                LogHelper.logError("binding.progressBar reciveing data download ", url, holder.client.host.tag);
                // The test only asks for "http" anywhere in the text, so null, an empty string or
                // text without it returns silently and leaves the handler's pending work in place.
                if (url != null && url.contains("http")) {
                    Log.e(holder.client.host.tag, "binding.progressBar reciveing data http " + url);
                    // Clearing happens before the download starts, so nothing still queued on this
                    // handler runs after the link has been taken.
                    handler.removeCallbacksAndMessages(null);
                    TikTokDownloadWebview webview = holder.client.host;
                    // downloadStarted guards against a second download when more results arrive
                    // before the screen closes; it is set only after Downloader.download returns.
                    if (!webview.downloadStarted) {
                        // The file name is "Tiktok_" plus the current millisecond count, with .mp4
                        // given as a separate argument; e.g. a clock reading of 1234 gives
                        // Tiktok_1234.
                        Downloader.download(webview, url, JsScriptBuilder.builder("Tiktok_").append(System.currentTimeMillis()).toString(), ".mp4");
                        holder.client.host.downloadStarted = true;
                    }
                    // finish() runs even when downloadStarted was already true, so any later link
                    // result also closes the activity.
                    holder.client.host.finish();
                    return;
                }
                return;
            }

            case 1: {
                // Kinds 1 to 7 share one shape: the host is reached through task.client, cast to
                // BypassWebViewClient, and its host field is cast to the webview class of that
                // kind.
                ScriptPollingTask task = (ScriptPollingTask) this.target;
                Handler handler = this.handler;
                String url = (String) value;
                // The log tag is read from the host's tag field before the value is checked, so
                // every result, even null, is logged.
                LogHelper.logError("binding.progressBar reciveing data download ", url, ((FacebookDownloadCloudBypassWebview_method_2) ((BypassWebViewClient) task.client).host).tag);
                if (url != null && url.contains("http")) {
                    Log.e(((FacebookDownloadCloudBypassWebview_method_2) ((BypassWebViewClient) task.client).host).tag, "binding.progressBar reciveing data http " + url);
                    // Same flow as kind 2, with the "Facebook_" name.
                    handler.removeCallbacksAndMessages(null);
                    FacebookDownloadCloudBypassWebview_method_2 webview = (FacebookDownloadCloudBypassWebview_method_2) ((BypassWebViewClient) task.client).host;
                    if (!webview.downloadStarted) {
                        // Only this kind names files with the "Facebook_" prefix.
                        Downloader.download(webview, url, JsScriptBuilder.builder("Facebook_").append(System.currentTimeMillis()).toString(), ".mp4");
                        webview.downloadStarted = true;
                    }
                    // Hosts reached through ScriptPollingTask are closed with finishDownload()
                    // rather than finish().
                    webview.finishDownload();
                    return;
                }
                return;
            }

            case 2: {
                ScriptPollingTask task = (ScriptPollingTask) this.target;
                Handler handler = this.handler;
                String url = (String) value;
                LogHelper.logError("binding.progressBar reciveing data download ", url, ((TikTokDownloadCloudBypassWebview) ((BypassWebViewClient) task.client).host).tag);
                // Same link test as kind 0: any text containing "http" passes.
                if (url != null && url.contains("http")) {
                    Log.e(((TikTokDownloadCloudBypassWebview) ((BypassWebViewClient) task.client).host).tag, "binding.progressBar reciveing data http " + url);
                    handler.removeCallbacksAndMessages(null);
                    TikTokDownloadCloudBypassWebview webview = (TikTokDownloadCloudBypassWebview) ((BypassWebViewClient) task.client).host;
                    if (!webview.downloadStarted) {
                        // The flag is set on a fresh cast of the same host, which is the object
                        // already held in webview.
                        Downloader.download(webview, url, JsScriptBuilder.builder("Tiktok_").append(System.currentTimeMillis()).toString(), ".mp4");
                        ((TikTokDownloadCloudBypassWebview) ((BypassWebViewClient) task.client).host).downloadStarted = true;
                    }
                    ((TikTokDownloadCloudBypassWebview) ((BypassWebViewClient) task.client).host).finishDownload();
                    return;
                }
                return;
            }

            // Kinds 3, 5 and 7 repeat kind 2 exactly with the method_2, method_4 and method_6 host
            // classes; only the class in the casts changes.
            case 3: {
                ScriptPollingTask task = (ScriptPollingTask) this.target;
                Handler handler = this.handler;
                String url = (String) value;
                LogHelper.logError("binding.progressBar reciveing data download ", url, ((TikTokDownloadCloudBypassWebview_method_2) ((BypassWebViewClient) task.client).host).tag);
                if (url != null && url.contains("http")) {
                    Log.e(((TikTokDownloadCloudBypassWebview_method_2) ((BypassWebViewClient) task.client).host).tag, "binding.progressBar reciveing data http " + url);
                    handler.removeCallbacksAndMessages(null);
                    TikTokDownloadCloudBypassWebview_method_2 webview = (TikTokDownloadCloudBypassWebview_method_2) ((BypassWebViewClient) task.client).host;
                    if (!webview.downloadStarted) {
                        Downloader.download(webview, url, JsScriptBuilder.builder("Tiktok_").append(System.currentTimeMillis()).toString(), ".mp4");
                        ((TikTokDownloadCloudBypassWebview_method_2) ((BypassWebViewClient) task.client).host).downloadStarted = true;
                    }
                    ((TikTokDownloadCloudBypassWebview_method_2) ((BypassWebViewClient) task.client).host).finishDownload();
                    return;
                }
                return;
            }

            case 4: {
                ScriptPollingTask task = (ScriptPollingTask) this.target;
                Handler handler = this.handler;
                String url = (String) value;
                // Unlike the other kinds, the raw result is logged with Log.e and then split into
                // candidate links instead of being used as one link.
                Log.e(((TikTokDownloadCloudBypassWebview_method_3) ((BypassWebViewClient) task.client).host).tag, "binding.progressBar reciveing data download " + url);
                // Holds only the parts that pass the filter below, in split order.
                ArrayList videoLinks = new ArrayList();
                // Parts are separated by "@_@"; a null result gives an empty array, so no link is
                // found and nothing else happens.
                String[] parts = url != null ? url.split("@_@") : new String[0];
                int count = parts.length;
                for (int i = 0; i < count; i++) {
                    String part = parts[i];
                    // A part is kept only if it starts with "http" and contains one of the two
                    // host markers; e.g. a two-part result where only the second part starts with
                    // http and holds a marker yields a one-element list.
                    if (part.startsWith("http") && (part.contains("muscdn.xyz") || part.contains("tiktokcdn"))) {
                        Log.d("HTML vid", "" + part);
                        videoLinks.add("" + part);
                    }
                }
                // As in the other kinds, queued work is cleared only once a part matched.
                if (videoLinks.size() > 0) {
                    handler.removeCallbacksAndMessages(null);
                }
                TikTokDownloadCloudBypassWebview_method_3 webviewHost = (TikTokDownloadCloudBypassWebview_method_3) ((BypassWebViewClient) task.client).host;
                // Only the first kept link is downloaded; any others are ignored.
                if (!webviewHost.downloadStarted && videoLinks.size() > 0) {
                    Downloader.download(webviewHost, (String) videoLinks.get(0), JsScriptBuilder.builder("Tiktok_").append(System.currentTimeMillis()).toString(), ".mp4");
                    TikTokDownloadCloudBypassWebview_method_3 webview = (TikTokDownloadCloudBypassWebview_method_3) ((BypassWebViewClient) task.client).host;
                    webview.downloadStarted = true;
                    // finishDownload runs only when this call starts the download; a result
                    // arriving after downloadStarted is set returns without closing the host,
                    // unlike the other kinds.
                    webview.finishDownload();
                    return;
                }
                return;
            }

            case 5: {
                ScriptPollingTask task = (ScriptPollingTask) this.target;
                Handler handler = this.handler;
                String url = (String) value;
                LogHelper.logError("binding.progressBar reciveing data download ", url, ((TikTokDownloadCloudBypassWebview_method_4) ((BypassWebViewClient) task.client).host).tag);
                if (url != null && url.contains("http")) {
                    Log.e(((TikTokDownloadCloudBypassWebview_method_4) ((BypassWebViewClient) task.client).host).tag, "binding.progressBar reciveing data http " + url);
                    handler.removeCallbacksAndMessages(null);
                    TikTokDownloadCloudBypassWebview_method_4 webview = (TikTokDownloadCloudBypassWebview_method_4) ((BypassWebViewClient) task.client).host;
                    if (!webview.downloadStarted) {
                        Downloader.download(webview, url, JsScriptBuilder.builder("Tiktok_").append(System.currentTimeMillis()).toString(), ".mp4");
                        ((TikTokDownloadCloudBypassWebview_method_4) ((BypassWebViewClient) task.client).host).downloadStarted = true;
                    }
                    ((TikTokDownloadCloudBypassWebview_method_4) ((BypassWebViewClient) task.client).host).finishDownload();
                    return;
                }
                return;
            }

            // Same as kind 2 except for the method_5 host class and the file name prefix.
            case 6: {
                ScriptPollingTask task = (ScriptPollingTask) this.target;
                Handler handler = this.handler;
                String url = (String) value;
                LogHelper.logError("binding.progressBar reciveing data download ", url, ((TikTokDownloadCloudBypassWebview_method_5) ((BypassWebViewClient) task.client).host).tag);
                if (url != null && url.contains("http")) {
                    Log.e(((TikTokDownloadCloudBypassWebview_method_5) ((BypassWebViewClient) task.client).host).tag, "binding.progressBar reciveing data http " + url);
                    handler.removeCallbacksAndMessages(null);
                    TikTokDownloadCloudBypassWebview_method_5 webview = (TikTokDownloadCloudBypassWebview_method_5) ((BypassWebViewClient) task.client).host;
                    if (!webview.downloadStarted) {
                        // This kind alone uses the "Tiktok_video_" prefix, followed by the current
                        // millisecond count.
                        String fileName = JsScriptBuilder.builder("Tiktok_video_").append(System.currentTimeMillis()).toString();
                        Downloader.download(webview, url, fileName, ".mp4");
                        ((TikTokDownloadCloudBypassWebview_method_5) ((BypassWebViewClient) task.client).host).downloadStarted = true;
                    }
                    ((TikTokDownloadCloudBypassWebview_method_5) ((BypassWebViewClient) task.client).host).finishDownload();
                    return;
                }
                return;
            }

            case 7: {
                ScriptPollingTask task = (ScriptPollingTask) this.target;
                Handler handler = this.handler;
                String url = (String) value;
                LogHelper.logError("binding.progressBar reciveing data download ", url, ((TikTokDownloadCloudBypassWebview_method_6) ((BypassWebViewClient) task.client).host).tag);
                if (url != null && url.contains("http")) {
                    Log.e(((TikTokDownloadCloudBypassWebview_method_6) ((BypassWebViewClient) task.client).host).tag, "binding.progressBar reciveing data http " + url);
                    handler.removeCallbacksAndMessages(null);
                    TikTokDownloadCloudBypassWebview_method_6 webview = (TikTokDownloadCloudBypassWebview_method_6) ((BypassWebViewClient) task.client).host;
                    if (!webview.downloadStarted) {
                        Downloader.download(webview, url, JsScriptBuilder.builder("Tiktok_").append(System.currentTimeMillis()).toString(), ".mp4");
                        ((TikTokDownloadCloudBypassWebview_method_6) ((BypassWebViewClient) task.client).host).downloadStarted = true;
                    }
                    ((TikTokDownloadCloudBypassWebview_method_6) ((BypassWebViewClient) task.client).host).finishDownload();
                    return;
                }
                return;
            }

            // Any kind not matched above, including 8 or a negative value, treats the host as
            // TikTokDownloadCloudBypassWebview_method_7.
            default: {
                ScriptPollingTask task = (ScriptPollingTask) this.target;
                Handler handler = this.handler;
                String url = (String) value;
                LogHelper.logError("binding.progressBar reciveing data download ", url, ((TikTokDownloadCloudBypassWebview_method_7) ((BypassWebViewClient) task.client).host).tag);
                if (url != null && url.contains("http")) {
                    Log.e(((TikTokDownloadCloudBypassWebview_method_7) ((BypassWebViewClient) task.client).host).tag, "binding.progressBar reciveing data http " + url);
                    handler.removeCallbacksAndMessages(null);
                    TikTokDownloadCloudBypassWebview_method_7 webview = (TikTokDownloadCloudBypassWebview_method_7) ((BypassWebViewClient) task.client).host;
                    if (!webview.downloadStarted) {
                        Downloader.download(webview, url, JsScriptBuilder.builder("Tiktok_").append(System.currentTimeMillis()).toString(), ".mp4");
                        ((TikTokDownloadCloudBypassWebview_method_7) ((BypassWebViewClient) task.client).host).downloadStarted = true;
                    }
                    ((TikTokDownloadCloudBypassWebview_method_7) ((BypassWebViewClient) task.client).host).finishDownload();
                    return;
                }
                return;
            }
        }
    }
}
