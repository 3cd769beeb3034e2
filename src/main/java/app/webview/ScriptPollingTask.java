/*
 * Polls a download page loaded in a WebView by running a JavaScript snippet and re-posting itself
 * on the handler every 2000 ms. step picks the page variant: which host class the client's host is
 * cast to for its log tag, which snippet runs, and which index goes to the JsHrefCallback that
 * receives the result. The loop continues until something removes this runnable from the handler,
 * since run() always re-posts it.
 */
package app.webview;

import android.os.Handler;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbelor.socialdownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import app.callbacks.JsHrefCallback;
import app.callbacks.ScriptResultCallback;

import strings.JsScriptBuilder;

public final class ScriptPollingTask implements Runnable {
    /**
     * Values 0 to 6 select specific branches; any other value takes the default branch.
     */
    public final int step;
    /**
     * Must be a BypassWebViewClient whose host matches the step's cast, or run() throws
     * ClassCastException.
     */
    public final WebViewClient client;
    public final Handler handler;
    public final WebView view;

    public ScriptPollingTask(WebViewClient client, WebView view, Handler handler, int step) {
        this.step = step;
        this.client = client;
        this.view = view;
        this.handler = handler;
    }

    // Each step evaluates its script and re-posts itself every two seconds.
    @Override
    public final void run() {
        switch (this.step) {
            case 0:
                Log.e(((FacebookDownloadCloudBypassWebview_method_2) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                // Reads the href of the 22nd anchor (index 21); a page with fewer anchors makes
                // the script fail, so the callback gets a null JSON result.
                this.view.evaluateJavascript("javascript:document.getElementsByTagName('a')[21].getAttribute('href')", new JsHrefCallback(this, this.handler, 1));
                // Re-posting is unconditional: the next poll is scheduled whether or not this
                // script produced a link.
                this.handler.postDelayed(this, 2000L);
                return;
            case 1:
                // Step 1 fills the main_page_text field with the static inputUrl and clicks
                // submit, and does so again on every two-second poll.
                String script = JsScriptBuilder.appendAndBuild(JsScriptBuilder.builder("javascript:(function() { document.getElementById(\"main_page_text\").value ='"), TikTokDownloadCloudBypassWebview.inputUrl, "';document.getElementById(\"submit\").click();})();");
                this.view.evaluateJavascript(script, new ScriptResultCallback(this, 3));
                Log.e(((TikTokDownloadCloudBypassWebview) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                // The href read is queued after the submit script, so an early poll may see the
                // page before submission results appear; later polls read again.
                this.view.evaluateJavascript("javascript:document.getElementsByTagName('a')[8].getAttribute('href')", new JsHrefCallback(this, this.handler, 2));
                this.handler.postDelayed(this, 2000L);
                return;
            case 2:
                Log.e(((TikTokDownloadCloudBypassWebview_method_2) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                this.view.evaluateJavascript("javascript:document.getElementsByTagName('a')[0].getAttribute('href')", new JsHrefCallback(this, this.handler, 3));
                this.handler.postDelayed(this, 2000L);
                return;
            case 3:
                // Step 3 has no log line and joins every anchor's href with '@_@', then slice(0,
                // -3) drops the trailing separator. Example: links a and b give 'a@_@b@_@',
                // returned as 'a@_@b'. An anchor without href adds the text 'null'.
                this.view.evaluateJavascript("(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();", new JsHrefCallback(this, this.handler, 4));
                this.handler.postDelayed(this, 2000L);
                return;
            case 4:
                Log.e(((TikTokDownloadCloudBypassWebview_method_4) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                // Step 4 finds the link by class name, not anchor position.
                this.view.evaluateJavascript("javascript:document.getElementsByClassName('download-link')[0].getAttribute('href')", new JsHrefCallback(this, this.handler, 5));
                this.handler.postDelayed(this, 2000L);
                return;
            case 5:
                Log.e(((TikTokDownloadCloudBypassWebview_method_5) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                // Step 5 reads the seventh anchor (index 6).
                this.view.evaluateJavascript("javascript:document.getElementsByTagName('a')[6].getAttribute('href')", new JsHrefCallback(this, this.handler, 6));
                this.handler.postDelayed(this, 2000L);
                return;
            case 6:
                Log.e(((TikTokDownloadCloudBypassWebview_method_6) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                // Step 6 reads the eighth anchor (index 7).
                this.view.evaluateJavascript("javascript:document.getElementsByTagName('a')[7].getAttribute('href')", new JsHrefCallback(this, this.handler, 7));
                this.handler.postDelayed(this, 2000L);
                return;
            default:
                // Any step outside 0 to 6 ends here and, like step 2, reads the first anchor, but
                // passes 8 to the callback and casts the host to the method_7 class.
                Log.e(((TikTokDownloadCloudBypassWebview_method_7) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                this.view.evaluateJavascript("javascript:document.getElementsByTagName('a')[0].getAttribute('href')", new JsHrefCallback(this, this.handler, 8));
                this.handler.postDelayed(this, 2000L);
                return;
        }
    }
}
