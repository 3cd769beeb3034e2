package tasks;

import android.graphics.Bitmap;

import com.norbelor.socialdownloader.extraFeatures.TikTokWebview;

import app.callbacks.ImageLoadCallback;
import webview.WebPageClient;

/**
 * Work run on the UI thread for several owners; kind picks which. Kind 3: the full image screen
 * shows the Bitmap that its callback received. Kind 6: TikTokWebview's page hands its HTML to the
 * page's JsBridge ("HTMLOUT").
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
        // Every kind but 3 takes the default branch.
        switch (kind) {
            case 3:
                ((ImageLoadCallback) owner).activity.imageView.setImageBitmap((Bitmap) value);
                return;
            default:
                TikTokWebview host = (TikTokWebview) ((WebPageClient) owner).host;
                // The page's current HTML goes to HTMLOUT.showHTML together with value; the
                // script's result is not read.
                host.binding.webView.evaluateJavascript(
                        "window.HTMLOUT.showHTML('" + value + "', document.documentElement.outerHTML);", null);
        }
    }
}
