/*
 * Handles clicks that download Instagram media and clicks that save one chosen video format, with
 * the mode number deciding how the three untyped fields are read. Modes 0 and 1 read them as a
 * dialog, the main activity and a string holder for the post URL. They close the dialog and
 * request the media, adding a cookie built from stored login data when a usable user id exists.
 * The default mode reads them as a format label, a download URL and a base file name, and saves
 * that file. chooseFormat builds the selection dialog whose buttons use the default mode, and
 * keeps the dialog, preview and context in static fields of DownloadVideosMain that the later
 * click reads.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.models.instawithlogin.ModelInstagramPref;
import com.norbelor.socialdownloader.webservices.DownloadVideosMain;

import app.ads.InstagramPrefLoader;
import checks.KotlinChecks;
import media.VideoSource;
import refs.StringRef;
import strings.JsScriptBuilder;

import java.util.List;
import app.util.AppHelper;
import app.download.Downloader;

public final class DownloadClickListener implements View.OnClickListener {
    public final int mode;
    public final Object first;
    public final Object second;
    /**
     * Each field's meaning depends on the mode: Dialog, MainActivity and StringRef for modes 0 and
     * 1, or label, URL and name otherwise. A mismatch throws ClassCastException inside onClick.
     */
    public final Object third;

    public DownloadClickListener(Object first, Object second, Object third, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The quality choice: the first format plays above one button per format, and a button saves
     * its format through the default mode. A format's label is its MIME type or its quality.
     */
    public static void chooseFormat(Context context, String name, List<VideoSource> formats) {
        // These statics are how a later button click finds the context, preview and dialog, so
        // calling chooseFormat again replaces them, even for a dialog that is still open.
        DownloadVideosMain.context = context;
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        DownloadVideosMain.videoContainer = new FrameLayout(context);
        DownloadVideosMain.videoView = new VideoView(context);
        // Only the first format is previewed, and an empty list throws IndexOutOfBoundsException
        // here before any dialog appears.
        DownloadVideosMain.videoView.setVideoURI(Uri.parse(formats.get(0).url));
        DownloadVideosMain.videoContainer.addView(DownloadVideosMain.videoView);
        list.addView(DownloadVideosMain.videoContainer);
        for (VideoSource format : formats) {
            Button button = new Button(context);
            button.setText(format.label);
            // Mode 2 reaches the default branch of onClick, with label, URL and name in the order
            // that branch casts them.
            button.setOnClickListener(new DownloadClickListener(format.label, format.url, name, 2));
            list.addView(button);
        }
        DownloadVideosMain.dialog = new Dialog(context);
        DownloadVideosMain.dialog.setContentView(list);
        DownloadVideosMain.dialog.show();
        DownloadVideosMain.videoView.start();
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                Dialog dialog = (Dialog) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                StringRef urlRef = (StringRef) this.third;
                String tag = MainActivity.TAG;
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                KotlinChecks.checkNotNullParameter(mainActivity, "this$0");
                KotlinChecks.checkNotNullParameter(urlRef, "$urlwithoutlettersqp");
                // The choice dialog is dismissed before any work starts, so it closes even when
                // the request fails.
                dialog.dismiss();
                try {
                    System.err.println("workkkkkkkkk 4");
                    // Stored login data is used only when the user id is non-null and is neither
                    // "oopsDintWork" nor empty; the cookie then reads, for example,
                    // "ds_user_id=42; sessionid=abc". In every other case the request is sent with
                    // an empty cookie string.
                    ModelInstagramPref pref = new InstagramPrefLoader(mainActivity).load();
                    if (pref != null && pref.getPREFERENCE_USERID() != null) {
                        if (!KotlinChecks.areEqual(pref.getPREFERENCE_USERID(), "oopsDintWork") && !KotlinChecks.areEqual(pref.getPREFERENCE_USERID(), "")) {
                            System.err.println("workkkkkkkkk 4.7");
                            mainActivity.downloadInstagramImageOrVideodata((String) urlRef.element, "ds_user_id=" + pref.getPREFERENCE_USERID() + "; sessionid=" + pref.getPREFERENCE_SESSIONID());
                            return;
                        }
                    }
                    System.err.println("workkkkkkkkk 4.8");
                    mainActivity.downloadInstagramImageOrVideodata((String) urlRef.element, "");
                    return;
                } catch (Exception e) {
                    try {
                        // On failure, closing the progress dialog is wrapped in its own try, so a
                        // null field or a failing dismiss still lets the error toast appear.
                        Dialog progressDialog = mainActivity.progressDralogGenaratinglink;
                        if (progressDialog == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                            progressDialog = null;
                        }
                        progressDialog.dismiss();
                    } catch (Exception dismissError) {
                        dismissError.printStackTrace();
                    }
                    System.err.println("workkkkkkkkk 5");
                    e.printStackTrace();
                    AppHelper.toast(mainActivity, mainActivity.getString(R.string.error_occ));
                    return;
                }
            }
            case 1: {
                // This branch matches mode 0 apart from its log markers, so editing one branch
                // without the other makes the two click sources behave differently.
                Dialog dialog = (Dialog) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                StringRef urlRef = (StringRef) this.third;
                String tag = MainActivity.TAG;
                KotlinChecks.checkNotNullParameter(dialog, "$dialog");
                KotlinChecks.checkNotNullParameter(mainActivity, "this$0");
                KotlinChecks.checkNotNullParameter(urlRef, "$urlwithoutlettersqp");
                dialog.dismiss();
                try {
                    System.err.println("workkkkkkkkk 4");
                    ModelInstagramPref pref = new InstagramPrefLoader(mainActivity).load();
                    if (pref != null && pref.getPREFERENCE_USERID() != null) {
                        if (!KotlinChecks.areEqual(pref.getPREFERENCE_USERID(), "oopsDintWork") && !KotlinChecks.areEqual(pref.getPREFERENCE_USERID(), "")) {
                            System.err.println("workkkkkkkkk m2 5.2");
                            mainActivity.downloadInstagramImageOrVideodata((String) urlRef.element, "ds_user_id=" + pref.getPREFERENCE_USERID() + "; sessionid=" + pref.getPREFERENCE_SESSIONID());
                            return;
                        }
                    }
                    System.err.println("workkkkkkkkk 4.5");
                    mainActivity.downloadInstagramImageOrVideodata((String) urlRef.element, "");
                    return;
                } catch (Exception e) {
                    try {
                        Dialog progressDialog = mainActivity.progressDralogGenaratinglink;
                        if (progressDialog == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                            progressDialog = null;
                        }
                        progressDialog.dismiss();
                    } catch (Exception dismissError) {
                        dismissError.printStackTrace();
                    }
                    System.err.println("workkkkkkkkk 5.1");
                    e.printStackTrace();
                    AppHelper.toast(mainActivity, mainActivity.getString(R.string.error_occ));
                    return;
                }
            }
            default: {
                String mimeType = (String) this.first;
                String downloadUrl = (String) this.second;
                String fileName = (String) this.third;
                // The preview is taken out of its container before saving, which stops it from
                // being shown; if removal fails, the error is only logged.
                ViewManager container = DownloadVideosMain.videoContainer;
                if (container != null) {
                    try {
                        container.removeView(DownloadVideosMain.videoView);
                    } catch (Exception e) {
                        Log.i("LOGClipboard111111", JsScriptBuilder.builder("error is ").append(e.getMessage()).toString());
                    }
                }
                // Only the exact label "audio/mp4" is saved with an .mp3 extension; every other
                // label, quality labels included, gets .mp4. The label is joined to the base name
                // with "_" to form the file name.
                if (mimeType.equals("audio/mp4")) {
                    Downloader.download(DownloadVideosMain.context, downloadUrl, JsScriptBuilder.concat(fileName, "_", mimeType), ".mp3");
                } else {
                    Downloader.download(DownloadVideosMain.context, downloadUrl, JsScriptBuilder.concat(fileName, "_", mimeType), ".mp4");
                }
                // The dialog stored by chooseFormat is closed last, so one button press ends the
                // choice after one download.
                DownloadVideosMain.dialog.dismiss();
                return;
            }
        }
    }
}
