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

public final class ScriptPollingTask implements Runnable {
    public final int step;
    public final WebViewClient client;
    public final Handler handler;
    public final WebView view;

    public ScriptPollingTask(WebViewClient webViewClient, WebView webView, Handler handler, int i) {
        this.step = i;
        this.client = webViewClient;
        this.view = webView;
        this.handler = handler;
    }

    // Each step evaluates its script and re-posts itself every two seconds.
    @Override // java.lang.Runnable
    public final void run() {
        switch (this.step) {
            case 0:
                Log.e(((FacebookDownloadCloudBypassWebview_method_2) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                WebView webView = this.view;
                Handler handler = this.handler;
                webView.evaluateJavascript("javascript:document.getElementsByTagName('a')[21].getAttribute('href')", new JsHrefCallback(this, handler, 1));
                this.handler.postDelayed(this, 2000L);
                return;
            case 1:
                String script = strings.JsScriptBuilder.appendAndBuild(strings.JsScriptBuilder.builder("javascript:(function() { document.getElementById(\"main_page_text\").value ='"), TikTokDownloadCloudBypassWebview.inputUrl, "';document.getElementById(\"submit\").click();})();");
                this.view.evaluateJavascript(script, new ScriptResultCallback(this, 3));
                Log.e(((TikTokDownloadCloudBypassWebview) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                WebView webView3 = this.view;
                Handler handler2 = this.handler;
                webView3.evaluateJavascript("javascript:document.getElementsByTagName('a')[8].getAttribute('href')", new JsHrefCallback(this, handler2, 2));
                this.handler.postDelayed(this, 2000L);
                return;
            case 2:
                Log.e(((TikTokDownloadCloudBypassWebview_method_2) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                WebView webView4 = this.view;
                Handler handler3 = this.handler;
                webView4.evaluateJavascript("javascript:document.getElementsByTagName('a')[0].getAttribute('href')", new JsHrefCallback(this, handler3, 3));
                this.handler.postDelayed(this, 2000L);
                return;
            case 3:
                WebView webView5 = this.view;
                Handler handler4 = this.handler;
                webView5.evaluateJavascript("(function() { var text='';var aaa = document.getElementsByTagName('a');for (var i = 0; i < aaa.length; i++) {text += aaa[i].getAttribute('href')+'@_@';}var withoutLast3 = text.slice(0, -3);return withoutLast3+''; })();", new JsHrefCallback(this, handler4, 4));
                this.handler.postDelayed(this, 2000L);
                return;
            case 4:
                Log.e(((TikTokDownloadCloudBypassWebview_method_4) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                WebView webView6 = this.view;
                Handler handler5 = this.handler;
                webView6.evaluateJavascript("javascript:document.getElementsByClassName('download-link')[0].getAttribute('href')", new JsHrefCallback(this, handler5, 5));
                this.handler.postDelayed(this, 2000L);
                return;
            case 5:
                Log.e(((TikTokDownloadCloudBypassWebview_method_5) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                WebView webView7 = this.view;
                Handler handler6 = this.handler;
                webView7.evaluateJavascript("javascript:document.getElementsByTagName('a')[6].getAttribute('href')", new JsHrefCallback(this, handler6, 6));
                this.handler.postDelayed(this, 2000L);
                return;
            case 6:
                Log.e(((TikTokDownloadCloudBypassWebview_method_6) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                WebView webView8 = this.view;
                Handler handler7 = this.handler;
                webView8.evaluateJavascript("javascript:document.getElementsByTagName('a')[7].getAttribute('href')", new JsHrefCallback(this, handler7, 7));
                this.handler.postDelayed(this, 2000L);
                return;
            default:
                Log.e(((TikTokDownloadCloudBypassWebview_method_7) ((BypassWebViewClient) this.client).host).tag, "binding.progressBar reciveing data executed 1");
                WebView webView9 = this.view;
                Handler handler8 = this.handler;
                webView9.evaluateJavascript("javascript:document.getElementsByTagName('a')[0].getAttribute('href')", new JsHrefCallback(this, handler8, 8));
                this.handler.postDelayed(this, 2000L);
                return;
        }
    }
}
