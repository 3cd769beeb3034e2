/*
 * Parses a JSON response into a ModelInstaWithLogin with Gson and downloads media from the first
 * item only: each entry of a carousel, or else its single video or image. Each URL is stored in
 * the activity's videoUrl or imageUrl field, read back from there for Downloader.download, and
 * then reset to an empty string. Whatever path is taken, the activity's
 * progressDralogGenaratinglink dialog is dismissed. On a parse or lookup failure, and in onError,
 * a toast with the R.string.somthing text is also shown.
 */
package app.callbacks;

import android.app.Dialog;

import NortaDex.JsonResponseCallback;
import com.androidnetworking.error.ANError;
import app.download.Downloader;
import app.util.AppHelper;
import com.google.gson.Gson;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.models.instawithlogin.CarouselMedia;
import com.norbelor.socialdownloader.models.instawithlogin.Item;
import com.norbelor.socialdownloader.models.instawithlogin.ModelInstaWithLogin;
import checks.KotlinChecks;
import strings.JsScriptBuilder;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps the activity whose URL fields and progress dialog both callbacks read and write.
 */
public final class InstaResponseHandler implements JsonResponseCallback {
    public final MainActivity activity;

    public InstaResponseHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(JSONObject response) {
        // Everything after logging runs inside one try. A null field, an empty items list or a
        // missing version list therefore stops all remaining work and falls into the catch below.
        KotlinChecks.checkNotNullParameter(response, "response");
        String json = response.toString();
        KotlinChecks.checkNotNullExpressionValue(json, "response.toString()");
        System.out.println(JsScriptBuilder.format("myresponseis111 eeee ", json));
        try {
            // The anonymous TypeToken subclass gives Gson the target type, and the parsed result
            // is checked for null before any field is read.
            Type type = new InstaLoginTypeToken1().getType();
            KotlinChecks.checkNotNullExpressionValue(type, "object : TypeToken<ModelInstaWithLogin?>() {}.type");
            ModelInstaWithLogin instaWithLogin = new Gson().fromJson(
                    json, type);
            KotlinChecks.checkNotNullExpressionValue(
                    instaWithLogin, "Gson().fromJson(\n       \u2026                        )");

            // The first item's username prefixes every file name, e.g. name +
            // AppHelper.videoName(url) + ".mp4".
            String name = instaWithLogin.getItems().get(0).getUser().getUsername();
            // media type 8 is a carousel; within it, type 2 entries are videos
            if (instaWithLogin.getItems().get(0).getMediaType() == 8) {
                List<CarouselMedia> carouselMedia = instaWithLogin.getItems().get(0).getCarouselMedia();
                KotlinChecks.checkNotNullExpressionValue(
                        carouselMedia, "modelGetEdgetoNode.carouselMedia");

                // For a carousel of image, video and image entries, the loop requests downloads
                // with ".png", ".mp4" and ".png" in that order. An exception on one entry skips
                // every entry after it, but downloads already requested are not undone here.
                int i, n = carouselMedia.size();
                for (i = 0; i < n; ++i) {
                    // Any entry whose type is not 2 is treated as an image and uses the first
                    // candidate of imageVersions2.
                    if (carouselMedia.get(i).getMediaType() == 2) {
                        this.activity.videoUrl = carouselMedia.get(i).getVideoVersions().get(0).geturl();

                        String videoUrl = activity.videoUrl;
                        Downloader.download(
                                activity, videoUrl, name + AppHelper.videoName(videoUrl), ".mp4");

                        // Clearing the field right after the call means activity.videoUrl holds a
                        // URL only while download runs.
                        this.activity.videoUrl = "";

                    } else {
                        this.activity.imageUrl = carouselMedia.get(i).getImageVersions2().getCandidates().get(0).geturl();

                        String imageUrl = activity.imageUrl;
                        Downloader.download(
                                activity, imageUrl, name + AppHelper.videoName(imageUrl), ".png");

                        this.activity.imageUrl = "";
                        try {
                            // The dialog is dismissed after each image entry and again after the
                            // loop. A failure here is printed inside the loop's own catch, so
                            // later entries are still processed.
                            Dialog dialog = this.activity.progressDralogGenaratinglink;
                            if (dialog == null) {
                                KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                                throw null;
                            }
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                // Non-carousel path: the item's own mediaType decides between its single video
                // (type 2) and its single image.
                Item item = instaWithLogin.getItems().get(0);
                if (item.getMediaType() == 2) {

                    // Only the first entry of videoVersions is used as the URL.
                    this.activity.videoUrl = item.getVideoVersions().get(0).geturl();

                    String videoUrl = activity.videoUrl;
                    Downloader.download(
                            activity, videoUrl, name + AppHelper.videoName(videoUrl), ".mp4");

                    this.activity.videoUrl = "";


                } else {
                    this.activity.imageUrl = item.getImageVersions2().getCandidates().get(0).geturl();
                    String imageUrl = activity.imageUrl;
                    Downloader.download(
                            activity, imageUrl, name + AppHelper.videoName(imageUrl), ".png");

                    // Unlike the carousel image branch, the dialog is dismissed here before
                    // imageUrl is cleared.
                    try {
                        Dialog dialog = this.activity.progressDralogGenaratinglink;
                        if (dialog == null) {
                            KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                            throw null;
                        }
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    this.activity.imageUrl = "";
                }
            }

            // Runs after both branches, so the dialog is also dismissed after a video, since the
            // video branches never dismiss it themselves.
            try {
                Dialog progressDialog = this.activity.progressDralogGenaratinglink;
                if (progressDialog == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                    throw null;
                }
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception exp) {
            // Reached for any exception above, including a Gson parse error or an
            // IndexOutOfBoundsException from get(0) on an empty list. The dialog is dismissed in
            // its own try so that a missing dialog cannot stop the toast.
            exp.printStackTrace();
            System.out.println(JsScriptBuilder.format("myresponseis111 try exp ", exp.getMessage()));
            try {
                Dialog dialog = this.activity.progressDralogGenaratinglink;
                if (dialog == null) {
                    KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                    throw null;
                }
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }

            AppHelper.toast(this.activity, this.activity.getResources().getString(R.string.somthing));
        }
    }

    @Override
    public final void onError(ANError error) {
        // A network error never reaches parsing. The message is logged, the dialog is dismissed in
        // its own guarded block, and the same toast as a parse failure is shown.
        KotlinChecks.checkNotNullParameter(error, "error");
        System.out.println(JsScriptBuilder.format("myresponseis111 exp ", error.getMessage()));

        try {
            Dialog dialog = this.activity.progressDralogGenaratinglink;
            if (dialog == null) {
                KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                throw null;
            }
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        AppHelper.toast(this.activity, this.activity.getResources().getString(R.string.somthing));
    }

}
