/*
 * Drives a WebView for one of nine download host screens. Each typed constructor maps its host
 * class to a variant code, and both page callbacks switch on that code to cast the shared host
 * back to its concrete type. When a load starts, the host's progress bar is shown. When it
 * finishes, the bar is hidden, six variants inject a script that fills a form field with the host
 * class's static inputUrl and clicks a button, and a polling task is posted two seconds later.
 * Links the page follows are reloaded in the same WebView, which starts this cycle again.
 */
package app.webview;

import host.BypassWebviewBase;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norbelor.socialdownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.norbelor.socialdownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_2;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_4;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

import app.callbacks.ScriptResultCallback;

/**
 * WebViewClient shared by the cloud-bypass download screens. The variant selects
 * the host screen, the form script injected once a page has finished loading and
 * the follow-up polling task.
 */
public final class BypassWebViewClient extends WebViewClient {

    /**
     * Screen whose binding, tag, handler and failure methods the callbacks use. Every branch casts
     * it to one concrete class, so it must be an instance of the class that the current variant
     * names.
     */
    public final BypassWebviewBase host;
    /**
     * Codes 0 to 7 pick eight host classes, and 8 picks TikTokDownloadCloudBypassWebview_method_4.
     * The field is public and not final. Any value outside 0 to 7 reaches the default branches,
     * which cast to TikTokDownloadCloudBypassWebview_method_4, so a variant that does not match
     * the host's class throws ClassCastException in the first callback.
     */
    public int variant;

    /**
     * Nothing here checks that the variant agrees with the host's class. The typed constructors
     * below fix that pairing.
     */
    public BypassWebViewClient(BypassWebviewBase host, int variant) {
        this.host = host;
        this.variant = variant;
    }

    /**
     * Each typed constructor delegates with a fixed code, and the codes do not follow the class
     * names: TikTokDownloadCloudBypassWebview_method_2 gives 1, while
     * TikTokDownloadCloudBypassWebview_method_4 gives 8.
     */
    public BypassWebViewClient(FacebookDownloadCloudBypassWebview_method_1 host) {
        this(host, 0);
    }

    public BypassWebViewClient(FacebookDownloadCloudBypassWebview_method_2 host) {
        // Code 6 is a polling-only variant: onPageFinished injects no form script for it.
        this(host, 6);
    }

    public BypassWebViewClient(TikTokDownloadCloudBypassWebview host) {
        // Code 7 is also polling-only.
        this(host, 7);
    }

    public BypassWebViewClient(TikTokDownloadCloudBypassWebview_method_2 host) {
        this(host, 1);
    }

    public BypassWebViewClient(TikTokDownloadCloudBypassWebview_method_3 host) {
        this(host, 2);
    }

    public BypassWebViewClient(TikTokDownloadCloudBypassWebview_method_4 host) {
        // Only this constructor yields 8, which lands in the default branch of both callbacks.
        this(host, 8);
    }

    public BypassWebViewClient(TikTokDownloadCloudBypassWebview_method_5 host) {
        this(host, 3);
    }

    public BypassWebViewClient(TikTokDownloadCloudBypassWebview_method_6 host) {
        this(host, 4);
    }

    public BypassWebViewClient(TikTokDownloadCloudBypassWebview_method_7 host) {
        this(host, 5);
    }

    /**
     * Runs at the start of every load, including loads issued by shouldOverrideUrlLoading. Every
     * branch shows the host's progress bar, logs at error level under the host's tag and then
     * defers to WebViewClient. Only variant 0 puts the URL in its log line.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // branches on variant; each touches only its own host's binding
        switch (variant) {
            case 0: { // FacebookDownloadCloudBypassWebview_method_1
                ((FacebookDownloadCloudBypassWebview_method_1) host).binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(((FacebookDownloadCloudBypassWebview_method_1) host).tag, "binding.progressBar " + url);
                super.onPageStarted(view, url, favicon);
                break;
            }
            case 1: { // TikTokDownloadCloudBypassWebview_method_2
                ((TikTokDownloadCloudBypassWebview_method_2) host).binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(((TikTokDownloadCloudBypassWebview_method_2) host).tag, "binding.progressBar");
                super.onPageStarted(view, url, favicon);
                break;
            }
            case 2: { // TikTokDownloadCloudBypassWebview_method_3
                ((TikTokDownloadCloudBypassWebview_method_3) host).binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(((TikTokDownloadCloudBypassWebview_method_3) host).tag, "binding.progressBar");
                super.onPageStarted(view, url, favicon);
                break;
            }
            case 3: { // TikTokDownloadCloudBypassWebview_method_5
                ((TikTokDownloadCloudBypassWebview_method_5) host).binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(((TikTokDownloadCloudBypassWebview_method_5) host).tag, "binding.progressBar");
                super.onPageStarted(view, url, favicon);
                break;
            }
            case 4: { // TikTokDownloadCloudBypassWebview_method_6
                ((TikTokDownloadCloudBypassWebview_method_6) host).binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(((TikTokDownloadCloudBypassWebview_method_6) host).tag, "binding.progressBar");
                super.onPageStarted(view, url, favicon);
                break;
            }
            case 5: { // TikTokDownloadCloudBypassWebview_method_7
                ((TikTokDownloadCloudBypassWebview_method_7) host).binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(((TikTokDownloadCloudBypassWebview_method_7) host).tag, "binding.progressBar");
                super.onPageStarted(view, url, favicon);
                break;
            }
            case 6: { // FacebookDownloadCloudBypassWebview_method_2
                ((FacebookDownloadCloudBypassWebview_method_2) host).binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(((FacebookDownloadCloudBypassWebview_method_2) host).tag, "binding.progressBar");
                super.onPageStarted(view, url, favicon);
                break;
            }
            case 7: { // TikTokDownloadCloudBypassWebview
                ((TikTokDownloadCloudBypassWebview) host).binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(((TikTokDownloadCloudBypassWebview) host).tag, "binding.progressBar");
                super.onPageStarted(view, url, favicon);
                break;
            }
            // Handles 8 and any unlisted code, always with the
            // TikTokDownloadCloudBypassWebview_method_4 cast.
            default: { // TikTokDownloadCloudBypassWebview_method_4
                ((TikTokDownloadCloudBypassWebview_method_4) host).binding.progressBar.setVisibility(View.VISIBLE);
                Log.e(((TikTokDownloadCloudBypassWebview_method_4) host).tag, "binding.progressBar");
                super.onPageStarted(view, url, favicon);
                break;
            }
        }
    }

    /**
     * Runs after every finished load, not just the first, so each finished page injects the script
     * again and posts one more polling task. Inside a branch the order is: super, hide the bar,
     * queue the script, then post the task, which starts two seconds after the script is queued.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        // branches on variant; each touches only its own host's binding
        switch (variant) {
            case 0: { // FacebookDownloadCloudBypassWebview_method_1
                super.onPageFinished(view, url);
                Log.e(((FacebookDownloadCloudBypassWebview_method_1) host).tag, "binding.progressBar GONE " + url);
                ((FacebookDownloadCloudBypassWebview_method_1) host).binding.progressBar.setVisibility(View.GONE);
                // Sets the element with id inputboxurl to the static inputUrl and clicks the first
                // button on the page. The script's result is delivered to ScriptResultCallback
                // with code 1.
                view.evaluateJavascript("javascript:(function() { document.getElementById(\"inputboxurl\").value ='" + FacebookDownloadCloudBypassWebview_method_1.inputUrl + "';document.getElementsByTagName('button')[0].click();})();", new ScriptResultCallback(this, 1));
                // Only variant 0 reuses the host's own handler and posts a LinkPollingTask. If
                // posting throws, the screen is closed with finish().
                try {
                    ((FacebookDownloadCloudBypassWebview_method_1) host).handler.postDelayed(new LinkPollingTask(this, view), 2000);
                } catch (Exception e) {
                    ((FacebookDownloadCloudBypassWebview_method_1) host).finish();
                }
                break;
            }
            case 1: { // TikTokDownloadCloudBypassWebview_method_2
                super.onPageFinished(view, url);
                Log.e(((TikTokDownloadCloudBypassWebview_method_2) host).tag, "binding.progressBar GONE");
                ((TikTokDownloadCloudBypassWebview_method_2) host).binding.progressBar.setVisibility(View.GONE);
                view.evaluateJavascript("javascript:(function() { document.getElementById(\"inputboxurl\").value ='" + TikTokDownloadCloudBypassWebview_method_2.inputUrl + "';document.getElementsByTagName('button')[0].click();})();", new ScriptResultCallback(this, 4));
                try {
                    // A Handler built with no arguments binds to the calling thread's Looper,
                    // which here is the thread running the WebView callback. On a thread without a
                    // Looper the constructor throws, and the catch then calls handleFailure().
                    Handler handler = new Handler();
                    // The polling code differs from the script-result code: this branch uses 4 for
                    // the script and 2 for ScriptPollingTask.
                    handler.postDelayed(new ScriptPollingTask(this, view, handler, 2), 2000);
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview_method_2) host).handleFailure();
                }
                break;
            }
            case 2: { // TikTokDownloadCloudBypassWebview_method_3
                super.onPageFinished(view, url);
                Log.e(((TikTokDownloadCloudBypassWebview_method_3) host).tag, "binding.progressBar GONE");
                ((TikTokDownloadCloudBypassWebview_method_3) host).binding.progressBar.setVisibility(View.GONE);
                // Same pattern as variant 1, but the field id is link_url, the result code is 5
                // and the polling code is 3.
                view.evaluateJavascript("javascript:(function() { document.getElementById(\"link_url\").value ='" + TikTokDownloadCloudBypassWebview_method_3.inputUrl + "';document.getElementsByTagName('button')[0].click();})();", new ScriptResultCallback(this, 5));
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new ScriptPollingTask(this, view, handler, 3), 2000);
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview_method_3) host).handleFailure();
                }
                break;
            }
            case 3: { // TikTokDownloadCloudBypassWebview_method_5
                super.onPageFinished(view, url);
                Log.e(((TikTokDownloadCloudBypassWebview_method_5) host).tag, "binding.progressBar GONE");
                ((TikTokDownloadCloudBypassWebview_method_5) host).binding.progressBar.setVisibility(View.GONE);
                // Fills main_page_text and clicks the second button (index 1). If the page has
                // fewer than two buttons, or lacks that id, the error is raised inside the page
                // script and does not reach this Java code.
                view.evaluateJavascript("javascript:(function() { document.getElementById(\"main_page_text\").value ='" + TikTokDownloadCloudBypassWebview_method_5.inputUrl + "';document.getElementsByTagName('button')[1].click();})();", new ScriptResultCallback(this, 6));
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new ScriptPollingTask(this, view, handler, 5), 2000);
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview_method_5) host).handleFailure();
                }
                break;
            }
            case 4: { // TikTokDownloadCloudBypassWebview_method_6
                super.onPageFinished(view, url);
                Log.e(((TikTokDownloadCloudBypassWebview_method_6) host).tag, "binding.progressBar GONE");
                ((TikTokDownloadCloudBypassWebview_method_6) host).binding.progressBar.setVisibility(View.GONE);
                // Fills the element with id url and, like variant 3, clicks the second button.
                // Result code 7, polling code 6.
                view.evaluateJavascript("javascript:(function() { document.getElementById(\"url\").value ='" + TikTokDownloadCloudBypassWebview_method_6.inputUrl + "';document.getElementsByTagName('button')[1].click();})();", new ScriptResultCallback(this, 7));
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new ScriptPollingTask(this, view, handler, 6), 2000);
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview_method_6) host).handleFailure();
                }
                break;
            }
            case 5: { // TikTokDownloadCloudBypassWebview_method_7
                super.onPageFinished(view, url);
                Log.e(((TikTokDownloadCloudBypassWebview_method_7) host).tag, "binding.progressBar GONE");
                ((TikTokDownloadCloudBypassWebview_method_7) host).binding.progressBar.setVisibility(View.GONE);
                // Same script as variant 0, but its result is reported with code 8. It is polled
                // through ScriptPollingTask code 7 on a new handler instead of LinkPollingTask.
                view.evaluateJavascript("javascript:(function() { document.getElementById(\"inputboxurl\").value ='" + TikTokDownloadCloudBypassWebview_method_7.inputUrl + "';document.getElementsByTagName('button')[0].click();})();", new ScriptResultCallback(this, 8));
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new ScriptPollingTask(this, view, handler, 7), 2000);
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview_method_7) host).handleFailure();
                }
                break;
            }
            case 6: { // FacebookDownloadCloudBypassWebview_method_2
                super.onPageFinished(view, url);
                Log.e(((FacebookDownloadCloudBypassWebview_method_2) host).tag, "binding.progressBar GONE");
                ((FacebookDownloadCloudBypassWebview_method_2) host).binding.progressBar.setVisibility(View.GONE);
                // Variant 6 injects no script. It only schedules ScriptPollingTask code 0, and if
                // posting fails it closes the screen with finish() rather than calling
                // handleFailure().
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new ScriptPollingTask(this, view, handler, 0), 2000);
                } catch (Exception e) {
                    ((FacebookDownloadCloudBypassWebview_method_2) host).finish();
                }
                break;
            }
            case 7: { // TikTokDownloadCloudBypassWebview
                super.onPageFinished(view, url);
                Log.e(((TikTokDownloadCloudBypassWebview) host).tag, "binding.progressBar GONE");
                ((TikTokDownloadCloudBypassWebview) host).binding.progressBar.setVisibility(View.GONE);
                // Polling-only like variant 6, using ScriptPollingTask code 1. Failures go to
                // handleFailure().
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new ScriptPollingTask(this, view, handler, 1), 2000);
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview) host).handleFailure();
                }
                break;
            }
            default: { // TikTokDownloadCloudBypassWebview_method_4
                super.onPageFinished(view, url);
                Log.e(((TikTokDownloadCloudBypassWebview_method_4) host).tag, "binding.progressBar GONE");
                ((TikTokDownloadCloudBypassWebview_method_4) host).binding.progressBar.setVisibility(View.GONE);
                // Polling-only, using ScriptPollingTask code 4.
                try {
                    Handler handler = new Handler();
                    handler.postDelayed(new ScriptPollingTask(this, view, handler, 4), 2000);
                } catch (Exception e) {
                    ((TikTokDownloadCloudBypassWebview_method_4) host).handleFailure();
                }
                break;
            }
        }
    }

    /**
     * Every navigation the page starts is loaded again in this same WebView, and returning true
     * marks it as handled here. The new load then runs onPageStarted and onPageFinished again.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // every variant loads the URL in this WebView and reports it handled
        view.loadUrl(url);
        return true;
    }
}
