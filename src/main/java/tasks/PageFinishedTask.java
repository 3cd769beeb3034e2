package tasks;

import webview.WebPageClient;

import com.norbelor.socialdownloader.extraFeatures.TikTokWebview;

/**
 * Work posted when a page or an image has loaded; kind 6 hands TikTokWebview's page HTML to its
 * JsBridge ("HTMLOUT").
 */
public final class PageFinishedTask implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public PageFinishedTask(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                TikTokWebview host = (TikTokWebview) ((WebPageClient) owner).host;
                host.binding.webView.evaluateJavascript(
                        "window.HTMLOUT.showHTML('" + value + "', document.documentElement.outerHTML);", null);
        }
    }
}
