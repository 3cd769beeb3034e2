/*
 * Drives a WebView page that takes a link: when a page finishes loading, it injects a script that
 * fills the element with id 'url' with the stored url and clicks the element with id 'submit'. The
 * script's result goes to a LinkValueCallback that shares this object's handled and flags arrays,
 * handler and StringRef objects, so both sides see the same state. Once handled[0] is true, later
 * page loads inject nothing. Requests whose URL text contains "google" or "facebook" are answered
 * with an empty body instead of being fetched. A load error, or a failure while injecting,
 * dismisses the activity's link-generating dialog and shows an error toast.
 */
package app.callbacks;

import static checks.KotlinChecks.checkNotNullExpressionValue;
import static checks.KotlinChecks.checkNotNull;
import static checks.KotlinChecks.checkNotNullParameter;
import static checks.KotlinChecks.throwUninitializedPropertyAccessException;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import bindings.ActivityBinding;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;

import java.io.ByteArrayInputStream;

import refs.StringRef;
import strings.Charsets;
import strings.StringUtils;
import app.util.AppHelper;

public final class CloudBypassWebViewClient extends WebViewClient {

    /**
     * Any value other than 0 takes the default branches, which match case 0 except that
     * onPageFinished passes 1 instead of 0 to LinkValueCallback.
     */
    public final int mode;
    /**
     * Text typed into the page's 'url' field; escapeJs escapes it before it is placed inside the
     * script's single-quoted literal.
     */
    public final String url;
    /**
     * One-element array read before each injection; the array itself is handed to
     * LinkValueCallback, so a change made through it stops later injections here.
     */
    public final boolean[] handled;
    public final MainActivity activity;
    public final Handler handler;
    public final StringRef callback;
    public final StringRef fallbackCallback;
    /**
     * Passed through unchanged to LinkValueCallback; this class never reads it.
     */
    public final boolean[] flags;



    /**
     * Only references are stored, so the arrays and StringRef objects stay shared with the caller
     * and with every LinkValueCallback built here.
     */
    public CloudBypassWebViewClient(final String url, final boolean[] handled, final MainActivity activity, final Handler handler, final StringRef callback, final StringRef fallbackCallback, final boolean[] flags, int mode) {
        this.mode = mode;
        this.url = url;
        this.handled = handled;
        this.activity = activity;
        this.handler = handler;
        this.callback = callback;
        this.fallbackCallback = fallbackCallback;
        this.flags = flags;
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(final String value) {
        // A null value returns null, which string concatenation then writes into the script as the
        // text null.
        if (value == null) {
            return null;
        }
        // Backslashes are escaped first, so the backslashes added for quotes are not doubled
        // again; for example a'b becomes a\'b, whereas escaping quotes first would turn it into
        // a\\'b and end the literal early.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    @Override
    public final void onLoadResource(final WebView webView, final String pageUrl) {
        // Both branches only check the arguments and defer to the base class.
        switch (mode) {
            case 0:
                checkNotNullParameter(webView, "view");
                checkNotNullParameter(pageUrl, "url");
                super.onLoadResource(webView, pageUrl);
                break;
            default:
                checkNotNullParameter(webView, "view");
                checkNotNullParameter(pageUrl, "url");
                super.onLoadResource(webView, pageUrl);

        }
    }

    @Override
    public final void onPageFinished(final WebView webView, final String pageUrl) {
        switch (mode) {
            case 0:
                checkNotNullParameter(webView, "view");
                checkNotNullParameter(pageUrl, "url");
                super.onPageFinished(webView, pageUrl);
                Log.e("workkkk url", "binding.progressBar reciveing data0 " + pageUrl);
                try {
                    // Built before the handled check, so an escaping failure is also caught below.
                    final String script = "javascript:(function() { var ell = document.getElementById('url');ell.value ='" + escapeJs(this.url) + "';var bbb = document.getElementById('submit');bbb.click();})();";
                    // Without this guard every later page load, such as the one the submit click
                    // causes, would inject and submit again.
                    if (!this.handled[0]) {
                        final MainActivity mainActivity = this.activity;
                        final ActivityBinding binding = mainActivity.binding;
                        // If the helper returns, throw null raises a NullPointerException, which
                        // the catch below handles like any other failure.
                        if (binding == null) {
                            throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The script runs in the activity's own WebView rather than the webView
                        // argument, so this client only behaves as intended when attached to that
                        // view; this branch passes 0 to LinkValueCallback.
                        binding.webView.evaluateJavascript(script, new LinkValueCallback(this.handled, this.handler, mainActivity, this.callback, this.fallbackCallback, this.flags, 0));
                    }
                } catch (Exception e) {
                    // Nested so that a failure to dismiss the dialog still lets the stack trace
                    // print and the toast show.
                    try {
                        final Dialog progressDialog = this.activity.progressDralogGenaratinglink;
                        if (progressDialog == null) {
                            throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                            throw null;
                        }
                        progressDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    System.err.println("workkkkkkkkk 5.1");
                    e.printStackTrace();
                    AppHelper.toast(this.activity, this.activity.getString(R.string.error_occ));
                }
                break;
            // Same steps as case 0; only the value handed to LinkValueCallback differs.
            default:
                checkNotNullParameter(webView, "view");
                checkNotNullParameter(pageUrl, "url");
                super.onPageFinished(webView, pageUrl);
                Log.e("workkkk url", "binding.progressBar reciveing data0 " + pageUrl);
                try {
                    final String script = "javascript:(function() { var ell = document.getElementById('url');ell.value ='" + escapeJs(this.url) + "';var bbb = document.getElementById('submit');bbb.click();})();";
                    if (!this.handled[0]) {
                        final MainActivity mainActivity = this.activity;
                        final ActivityBinding binding = mainActivity.binding;
                        if (binding == null) {
                            throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // This branch passes 1 to LinkValueCallback, the only place the mode
                        // changes the result.
                        binding.webView.evaluateJavascript(script, new LinkValueCallback(this.handled, this.handler, mainActivity, this.callback, this.fallbackCallback, this.flags, 1));
                    }
                } catch (Exception e) {
                    try {
                        final Dialog progressDialog = this.activity.progressDralogGenaratinglink;
                        if (progressDialog == null) {
                            throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                            throw null;
                        }
                        progressDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    System.err.println("workkkkkkkkk 5.1");
                    e.printStackTrace();
                    AppHelper.toast(this.activity, this.activity.getString(R.string.error_occ));
                }
        }
    }

    @Override
    public final void onReceivedError(final WebView webView, final int errorCode, final String description, final String failingUrl) {
        // Both branches end the attempt the same way: dismiss the dialog, then toast; handled is
        // left as it was.
        switch (mode) {
            case 0:
                checkNotNullParameter(webView, "view");
                checkNotNullParameter(description, "description");
                checkNotNullParameter(failingUrl, "failingUrl");
                super.onReceivedError(webView, errorCode, description, failingUrl);
                // Kept in its own try so a missing or failing dialog does not stop the toast that
                // follows.
                try {
                    final Dialog progressDialog = this.activity.progressDralogGenaratinglink;
                    if (progressDialog == null) {
                        throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                        throw null;
                    }
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.err.println("workkkkkkkkk 5.1");
                AppHelper.toast(this.activity, this.activity.getString(R.string.error_occ));
                break;
            default:
                checkNotNullParameter(webView, "view");
                checkNotNullParameter(description, "description");
                checkNotNullParameter(failingUrl, "failingUrl");
                super.onReceivedError(webView, errorCode, description, failingUrl);
                try {
                    final Dialog progressDialog = this.activity.progressDralogGenaratinglink;
                    if (progressDialog == null) {
                        throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                        throw null;
                    }
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.err.println("workkkkkkkkk 5.1");
                AppHelper.toast(this.activity, this.activity.getString(R.string.error_occ));

        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView webView, final WebResourceRequest webResourceRequest) {
        // Both branches check the arguments and defer to the base class; URL filtering lives in
        // the String overload below.
        switch (mode) {
            case 0:
                checkNotNullParameter(webView, "view");
                checkNotNullParameter(webResourceRequest, "request");
                return super.shouldInterceptRequest(webView, webResourceRequest);
            default:
                checkNotNullParameter(webView, "view");
                checkNotNullParameter(webResourceRequest, "request");
                return super.shouldInterceptRequest(webView, webResourceRequest);

        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final WebResourceRequest webResourceRequest) {
        switch (mode) {
            case 0:
                checkNotNullParameter(webView, "view");
                checkNotNullParameter(webResourceRequest, "request");
                // Returning false lets the WebView load every navigation itself, so redirects
                // after the submit click stay inside this view.
                return false;
            default:
                checkNotNullParameter(webView, "view");
                checkNotNullParameter(webResourceRequest, "request");
                return false;
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView webView, final String pageUrl) {
        // Both branches defer to the base class after the argument checks.
        switch (mode) {
            case 0:
                checkNotNullParameter(webView, "view");
                checkNotNullParameter(pageUrl, "url");
                return super.shouldOverrideUrlLoading(webView, pageUrl);
            default:
                checkNotNullParameter(webView, "view");
                checkNotNullParameter(pageUrl, "url");
                return super.shouldOverrideUrlLoading(webView, pageUrl);
        }
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(final WebView webView, final String requestUrl) {
        switch (mode) {
            case 0:
                checkNotNull(requestUrl);
                // The match is on the URL text anywhere, query included; a request such as one
                // whose query mentions facebook is answered from an empty stream, while all other
                // URLs are loaded normally through the base class.
                if (StringUtils.contains(requestUrl, "google", false) || StringUtils.contains(requestUrl, "facebook", false)) {
                    // Encodes an empty string, giving a zero-length body; the response declares
                    // text/plain with UTF-8.
                    final byte[] bytes = "".getBytes(Charsets.charset);
                    checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(bytes));
                }
                return super.shouldInterceptRequest(webView, requestUrl);
            default:
                checkNotNull(requestUrl);
                if (StringUtils.contains(requestUrl, "google", false) || StringUtils.contains(requestUrl, "facebook", false)) {
                    final byte[] bytes = "".getBytes(Charsets.charset);
                    checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                    return new WebResourceResponse("text/plain", "UTF-8", new ByteArrayInputStream(bytes));
                }
                return super.shouldInterceptRequest(webView, requestUrl);

        }
    }
}
