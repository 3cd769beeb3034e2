package app.callbacks;

import android.webkit.ValueCallback;

import app.webview.BypassWebViewClient;
import app.webview.LinkPollingTask;
import app.webview.ScriptPollingTask;

import com.norbelor.socialdownloader.activities.TikTokDownloadWebview;
import com.norbelor.socialdownloader.tiktok_methods.FacebookDownloadCloudBypassWebview_method_1;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_2;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_3;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_5;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_6;
import com.norbelor.socialdownloader.tiktok_methods.TikTokDownloadCloudBypassWebview_method_7;

/**
 * One callback class serves several screens. The mode picks how the target is cast and which
 * screen receives the script result. A mode that does not match the target's type fails with
 * ClassCastException.
 */
public final class ScriptResultCallback implements ValueCallback {

    public final int mode;
    public final Object target;


    public ScriptResultCallback(Object binding, int index) {
        this.mode = index;
        this.target = binding;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        // Modes 0 to 7 name specific owners. Any other value falls to the default branch, which
        // expects a BypassWebViewClient whose host is the method_7 screen.
        switch (mode) {
            case 0:
                ProgressBinding pb = (ProgressBinding) target;
                com.google.android.gms.internal.measurement.aux_2.cOPde("binding.progressBar reciveing data ", (String) obj, ((TikTokDownloadWebview)pb.owner).binding);
                break;
            case 1:
                BypassWebViewClient client = (BypassWebViewClient) target;
                com.google.android.gms.internal.measurement.aux_2.cOPde("binding.progressBar reciveing data ", (String) obj, ((FacebookDownloadCloudBypassWebview_method_1)client.host).progressBar);
                break;
            case 2:
                LinkPollingTask task = (LinkPollingTask) target;
                final FacebookDownloadCloudBypassWebview_method_1 activity2 = ((FacebookDownloadCloudBypassWebview_method_1) (task.owner.host));
                // The script result may be null or a non-URL value while the page is still
                // preparing the link.
                String url = (String) obj;
                com.google.android.gms.internal.measurement.aux_2.cOPde("binding.progressBar reciveing data download ", url, activity2.progressBar);
                // Only a value containing "http" counts as a finished link. Anything else is
                // ignored, and polling continues.
                if (url != null && url.contains("http")) {
                    com.google.android.gms.internal.measurement.aux_2.cOPde("binding.progressBar reciveing data http ", url, activity2.progressBar);
                    // Stops any queued polling on this handler before the download starts, so a
                    // later poll cannot fire for a screen that is finishing.
                    activity2.handler.removeCallbacksAndMessages(null);
                    // The downloaded flag stops a second download if another matching result
                    // arrives before the screen closes.
                    if (!activity2.downloaded) {
                        final String downloadUrl = url;
                        com.bumptech.glide.AuN.nUH(activity2, downloadUrl, "Facebook_" + System.currentTimeMillis(), ".mp4");
                        activity2.downloaded = true;
                    }
                    // The dialog is dismissed only if it is still showing, so an already closed
                    // dialog does not cause an error here.
                    if (activity2.progressDialog != null && activity2.progressDialog.isShowing()) {
                        activity2.progressDialog.dismiss();
                    }
                    // The screen closes after any link result, even when the download was already
                    // started earlier.
                    activity2.finish();
                }
                break;
            case 3:
                ScriptPollingTask task2 = (ScriptPollingTask) target;
                // The client stored on the task is cast twice, to BypassWebViewClient and then to
                // its host screen type, so both casts must hold for mode 3.
                final TikTokDownloadCloudBypassWebview activity3 = ((TikTokDownloadCloudBypassWebview) ((BypassWebViewClient)task2.client).host);
                com.google.android.gms.internal.measurement.aux_2.cOPde("binding.progressBar reciveing data ", (String) obj, activity3.binding);
                break;
            case 4:
                BypassWebViewClient client2 = (BypassWebViewClient) target;
                com.google.android.gms.internal.measurement.aux_2.cOPde("binding.progressBar reciveing data ", (String) obj, ((TikTokDownloadCloudBypassWebview_method_2)client2.host).binding);
                break;
            case 5:
                BypassWebViewClient client3 = (BypassWebViewClient) target;
                com.google.android.gms.internal.measurement.aux_2.cOPde("binding.progressBar reciveing data ", (String) obj, ((TikTokDownloadCloudBypassWebview_method_3)client3.host).binding);
                break;
            case 6:
                BypassWebViewClient client4 = (BypassWebViewClient) target;
                com.google.android.gms.internal.measurement.aux_2.cOPde("binding.progressBar reciveing data ", (String) obj, ((TikTokDownloadCloudBypassWebview_method_5)client4.host).binding);
                break;
            case 7:
                BypassWebViewClient client5 = (BypassWebViewClient) target;
                com.google.android.gms.internal.measurement.aux_2.cOPde("binding.progressBar reciveing data ", (String) obj, ((TikTokDownloadCloudBypassWebview_method_6)client5.host).binding);
                break;
            default:
                BypassWebViewClient client6 = (BypassWebViewClient) target;
                com.google.android.gms.internal.measurement.aux_2.cOPde("binding.progressBar reciveing data ", (String) obj, ((TikTokDownloadCloudBypassWebview_method_7)client6.host).binding);

        }
    }
}
