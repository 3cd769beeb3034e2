/*
 * Fetches one URL on its own thread and downloads the media its JSON reply describes. The reply is
 * parsed with Gson into ModelInstagramResponse; its shortcode media either has sidecar children,
 * which are downloaded one by one, or is a single video or photo. For a photo, the last entry of
 * display_resources is used. Mode 0 writes the owner prefix and the current URL into MainActivity
 * fields and dismisses its progress dialog, while any other mode writes the URL through
 * DownloadMainFragment setters and posts DownloadActionRunnable codes on the UI thread. Exceptions
 * thrown after the request is built are caught inside run.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;

import okhttp3.Request;
import app.download.Downloader;
import app.util.AppHelper;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.fragments.DownloadMainFragment;
import com.norbelor.socialdownloader.models.storymodels.ModelDispRes;
import com.norbelor.socialdownloader.models.storymodels.ModelEdNode;
import com.norbelor.socialdownloader.models.storymodels.ModelGetEdgetoNode;
import com.norbelor.socialdownloader.models.storymodels.ModelInstagramResponse;

import app.download.callbacks.DownloadActionRunnable;
import checks.KotlinChecks;
import connection.HttpCall;
import http.HttpClient;
import http.HttpConfig;
import http.HttpRequestBuilder;
import http.HttpResponse;
import http.HttpResponseBody;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Fetches the JSON for one post using the shared cookie and a chosen User-Agent, then hands each
 * media URL found in it to Downloader.download. Results are reported to the target that mode selects.
 */
public final class MediaDownloadTask extends Thread {
    /**
     * Picks which AppHelper.userAgents entry is sent as the User-Agent header.
     */
    public final int userAgentIndex;
    /**
     * Must be a MainActivity when mode is DEFAULT_MODE and a DownloadMainFragment otherwise; run
     * casts it without checking, so a mismatched pair throws ClassCastException as soon as run
     * starts.
     */
    public final Object target;
    /**
     * Requested as is with GET; only a reply with status 200 is parsed.
     */
    public final String url;
    /**
     * Compared only with DEFAULT_MODE, so every other value selects the fragment path.
     */
    public final int mode;

    public static final int DEFAULT_MODE = 0;

    @Override
    public final void run() {
        // The default mode reports to a MainActivity, any other mode to a DownloadMainFragment.
        if (mode == DEFAULT_MODE) {
            MainActivity target = (MainActivity) this.target;
            // The client is built from the configuration of a new default client, which this code
            // leaves unchanged.
            HttpConfig config = new HttpClient().config();
            HttpClient client = new HttpClient(config);
            HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
            requestBuilder.url(url);
            requestBuilder.method("GET", null);
            String headerValue = AppHelper.instagramCookie;
            // This check runs before the try, so anything it throws ends the thread without
            // dismissing the dialog.
            KotlinChecks.checkNotNullExpressionValue(headerValue, "myInstagramTempCookies");
            requestBuilder.addHeader("Cookie", headerValue);
            // userAgentIndex must be a valid index into AppHelper.userAgents. An out-of-range index throws
            // here, also outside the try.
            headerValue = AppHelper.userAgents[userAgentIndex];
            KotlinChecks.checkNotNullExpressionValue(headerValue, "iUtils.UserAgentsList[j]");
            requestBuilder.addHeader("User-Agent", headerValue);
            Request request = requestBuilder.build();
            HttpResponse response;
            try {
                // An exception from the request itself is printed by the outer catch, which then
                // dismisses the progress dialog, as a reply that does not parse does.
                response = FirebasePerfOkHttpClient.execute(new HttpCall(client, request, false));
                System.err
                        .println("workkkkkkkkk 6 1 " + response.code);
                // On any status other than 200, only the DialogUpdateTask with code 7 is posted to
                // the UI thread; this branch makes no dismiss call of its own.
                if (response.code != 200) {
                    System.err.println("workkkkkkkkk 6bbb errrr ");
                    target.runOnUiThread(new DialogUpdateTask(target, 7));
                } else {
                    try {
                        // The anonymous TypeToken subclass keeps the full type for Gson to use.
                        Type type = new TypeToken<ModelInstagramResponse>() {
                        }.getType();
                        KotlinChecks.checkNotNullExpressionValue(type, "object :\n               …agramResponse?>() {}.type");
                        Gson gson = new Gson();
                        HttpResponseBody responseBody = response.body;
                        // A null body throws here, which lands in the inner catch and dismisses
                        // the dialog.
                        KotlinChecks.checkNotNull(responseBody);
                        Object fromJson =
                                gson.fromJson(responseBody.string(), type);
                        KotlinChecks.checkNotNullExpressionValue(fromJson, "Gson().fromJson(\n       …                        )");
                        ModelInstagramResponse instagramResponse = (ModelInstagramResponse) fromJson;
                        // Any null link in this getter chain throws NullPointerException, which
                        // the inner catch handles like a parse failure.
                        if (instagramResponse.getModelGraphshortcode().getShortcode_media()
                                .getEdge_sidecar_to_children() != null) {
                            ModelGetEdgetoNode modelGetEdgetoNode = instagramResponse.getModelGraphshortcode()
                                    .getShortcode_media().getEdge_sidecar_to_children();
                            KotlinChecks.checkNotNullExpressionValue(modelGetEdgetoNode, "modelInstagramResponse.m….edge_sidecar_to_children");
                            // Example: an owner username "user" gives the prefix "user_", so a
                            // child video is named "user_" plus AppHelper.videoName's result.
                            // HtmlLinkCallback reads the same field when it builds its names.
                            target.ownerPrefix =
                                    instagramResponse.getModelGraphshortcode().getShortcode_media().getOwner()
                                            .getUsername() + "_";
                            List<ModelEdNode> modelEdNodeList = modelGetEdgetoNode.getModelEdNodes();
                            KotlinChecks.checkNotNullExpressionValue(modelEdNodeList, "modelGetEdgetoNode.modelEdNodes");
                            // Size is read once, and one thrown exception ends the loop, so
                            // children after a failing node are never downloaded.
                            int count = modelEdNodeList.size();
                            for (int j = 0; j < count; j++) {
                                if (modelEdNodeList.get(j).getModelNode().isIs_video()) {
                                    // videoUrl is a field on the activity: it is set, read for the
                                    // download, then reset to "", and code on other threads can
                                    // see it in between.
                                    target.videoUrl =
                                            modelEdNodeList.get(j).getModelNode().getVideo_url();
                                    Downloader.download(target, target.videoUrl,
                                            target.ownerPrefix + AppHelper.videoName(target.videoUrl), ".mp4");
                                    // The dialog is dismissed once per child, so a post with
                                    // several children dismisses it several times; a null dialog
                                    // only prints the caught exception and the loop goes on.
                                    try {
                                        Dialog progressDialog = target.progressDralogGenaratinglink;
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        } else {
                                            KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                                            throw null;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    target.videoUrl = "";
                                } else {
                                    // Takes the last display resource; with three entries this is
                                    // index 2, and an empty list gives index -1, which throws and
                                    // is handled by the inner catch.
                                    target.photoUrl = modelEdNodeList
                                            .get(j).getModelNode().getDisplay_resources()
                                            .get(modelEdNodeList.get(j).getModelNode()
                                                    .getDisplay_resources().size() - 1)
                                            .getSrc();
                                    Downloader.download(target, target.photoUrl,
                                            target.ownerPrefix + AppHelper.photoName(target.photoUrl), ".png");
                                    // Unlike the video branch, photoUrl is reset before the
                                    // dismiss; in both branches the reset follows the download
                                    // call.
                                    target.photoUrl = "";
                                    try {
                                        Dialog progressDialog = target.progressDralogGenaratinglink;
                                        if (progressDialog != null) {
                                            progressDialog.dismiss();
                                        } else {
                                            KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                                            throw null;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            // No sidecar: the shortcode media itself is one video or one photo.
                            boolean isVideo =
                                    instagramResponse.getModelGraphshortcode().getShortcode_media().isIs_video();
                            target.ownerPrefix =
                                    instagramResponse.getModelGraphshortcode().getShortcode_media().getOwner()
                                            .getUsername() + "_";

                            if (isVideo) {
                                target.videoUrl =
                                        instagramResponse.getModelGraphshortcode().getShortcode_media()
                                                .getVideo_url();
                                Downloader.download(target, target.videoUrl,
                                        target.ownerPrefix + AppHelper.videoName(target.videoUrl), ".mp4");

                                try {
                                    Dialog progressDialog = target.progressDralogGenaratinglink;
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    } else {
                                        KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                                        throw null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                target.videoUrl = "";
                                // Returns at once, skipping the error handling below.
                                return;
                            } else {
                                // As in the sidecar branch, the last display resource is picked,
                                // and an empty list throws into the inner catch.
                                ModelDispRes modelDispRes =
                                        instagramResponse.getModelGraphshortcode().getShortcode_media()
                                                .getDisplay_resources().get(instagramResponse.getModelGraphshortcode()
                                                        .getShortcode_media().getDisplay_resources().size() - 1);

                                target.photoUrl = modelDispRes.getSrc();
                                Downloader.download(target, target.photoUrl,
                                        target.ownerPrefix + AppHelper.photoName(target.photoUrl), ".png");


                                try {
                                    Dialog progressDialog = target.progressDralogGenaratinglink;
                                    if (progressDialog != null) {
                                        progressDialog.dismiss();
                                    } else {
                                        KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                                        throw null;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                target.photoUrl = "";
                                // Like the video branch, this ends run without going through the
                                // catch blocks.
                                return;
                            }
                        }
                    } catch (Exception e) {
                        // A parse or shape failure prints the error, dismisses the dialog and
                        // returns; if the dialog is unset, the thrown exception is caught by the
                        // nested catch and only printed.
                        try {
                            System.err.println("workkkkkkkkk 4vvv errrr " + e.getMessage());
                            e.printStackTrace();
                            Dialog progressDialog = target.progressDralogGenaratinglink;
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                                return;
                            } else {
                                KotlinChecks.throwUninitializedPropertyAccessException("progressDralogGenaratinglink");
                                throw null;
                            }
                        } catch (Exception dismissError) {
                            dismissError.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // Reached when the request itself fails; the field is checked for null directly,
                // so an unset dialog is silently skipped here.
                e.printStackTrace();
                if (target.progressDralogGenaratinglink != null) {
                    target.progressDralogGenaratinglink.dismiss();
                }
            }
        } else {
            // In this mode the task posts DownloadActionRunnable codes instead of dismissing a
            // dialog: 13 sidecar video, 14 sidecar photo, 15 single video, 16 single photo, 17
            // parse or shape error or failed request, 18 a status other than 200.
            DownloadMainFragment target = (DownloadMainFragment) this.target;
            // Builds the same request as the default mode: a GET with the shared cookie and the
            // chosen User-Agent.
            HttpConfig config = new HttpClient().config();
            HttpClient client = new HttpClient(config);
            HttpRequestBuilder requestBuilder = new HttpRequestBuilder();
            requestBuilder.url(url);
            requestBuilder.method("GET", null);
            String headerValue = AppHelper.instagramCookie;
            KotlinChecks.checkNotNullExpressionValue(headerValue, "myInstagramTempCookies");
            requestBuilder.addHeader("Cookie", headerValue);
            // Out-of-range indexes throw here as well, before the try, so no code is posted to the
            // fragment.
            headerValue = AppHelper.userAgents[userAgentIndex];
            KotlinChecks.checkNotNullExpressionValue(headerValue, "iUtils.UserAgentsList[j]");
            requestBuilder.addHeader("User-Agent", headerValue);
            Request request = requestBuilder.build();
            HttpResponse response;
            try {
                response = FirebasePerfOkHttpClient.execute(new HttpCall(client, request, false));

                // When getActivity returns null, no code is posted and the fragment is not told
                // about the result.
                if (response.code != 200) {
                    System.err
                            .println("workkkkkkkkk 6bbb errrr ");

                    Activity activity = target.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new DownloadActionRunnable(target, 18));
                    }
                } else {
                    try {
                        Type type = new TypeToken<ModelInstagramResponse>() {
                        }.getType();
                        KotlinChecks.checkNotNullExpressionValue(type, "object :\n               …agramResponse?>() {}.type");
                        Gson gson = new Gson();
                        HttpResponseBody responseBody = response.body;
                        KotlinChecks.checkNotNull(responseBody);
                        Object fromJson =
                                gson.fromJson(responseBody.string(), type);
                        KotlinChecks.checkNotNullExpressionValue(fromJson, "Gson().fromJson(\n       …                        )");
                        ModelInstagramResponse instagramResponse = (ModelInstagramResponse) fromJson;
                        // A null link in this chain throws into the inner catch, which posts code
                        // 17.
                        if (instagramResponse.getModelGraphshortcode().getShortcode_media()
                                .getEdge_sidecar_to_children() != null) {
                            ModelGetEdgetoNode modelGetEdgetoNode = instagramResponse.getModelGraphshortcode()
                                    .getShortcode_media().getEdge_sidecar_to_children();
                            KotlinChecks.checkNotNullExpressionValue(modelGetEdgetoNode, "modelInstagramResponse.m….edge_sidecar_to_children");
                            // This mode sets no owner prefix, so file names are just
                            // AppHelper.videoName's or AppHelper.photoName's result.
                            List<ModelEdNode> modelEdNodeList = modelGetEdgetoNode.getModelEdNodes();
                            KotlinChecks.checkNotNullExpressionValue(modelEdNodeList, "modelGetEdgetoNode.modelEdNodes");
                            int count = modelEdNodeList.size();
                            // Each child posts its own code, so a post with several children posts
                            // several codes to the fragment.
                            for (int j = 0; j < count; j++) {
                                if (modelEdNodeList.get(j).getModelNode().isIs_video()) {
                                    target.setMyVideoUrlIs(
                                            modelEdNodeList.get(j).getModelNode().getVideo_url());
                                    // The download gets whatever getActivity returns at that
                                    // moment, which is read again before the code is posted.
                                    Downloader.download(target.getActivity(), target.getMyVideoUrlIs(),
                                            AppHelper.videoName(target.getMyVideoUrlIs()), ".mp4");

                                    Activity activity = target.getActivity();
                                    if (activity != null) {
                                        activity.runOnUiThread(new DownloadActionRunnable(target, 13));
                                    }

                                    // The video URL is cleared after the code is posted; the photo
                                    // branch below clears it first.
                                    target.setMyVideoUrlIs("");
                                } else {
                                    // Last display resource again: index size minus one, which
                                    // throws for an empty list and ends the loop with code 17.
                                    target.setMyPhotoUrlIs(modelEdNodeList
                                            .get(j).getModelNode().getDisplay_resources()
                                            .get(modelEdNodeList.get(j).getModelNode()
                                                    .getDisplay_resources().size() - 1)
                                            .getSrc());
                                    Downloader.download(target.getActivity(), target.getMyPhotoUrlIs(),
                                            AppHelper.photoName(target.getMyPhotoUrlIs()), ".png");

                                    target.setMyPhotoUrlIs("");
                                    Activity activity = target.getActivity();
                                    if (activity != null) {
                                        activity.runOnUiThread(new DownloadActionRunnable(target, 14));
                                    }
                                }
                            }
                        } else {
                            // Single media: exactly one download and one code, 15 or 16, unless
                            // something throws.
                            boolean isVideo =
                                    instagramResponse.getModelGraphshortcode().getShortcode_media().isIs_video();
                            if (isVideo) {
                                target.setMyVideoUrlIs(
                                        instagramResponse.getModelGraphshortcode().getShortcode_media()
                                                .getVideo_url());
                                Downloader.download(target.getActivity(), target.getMyVideoUrlIs(),
                                        AppHelper.videoName(target.getMyVideoUrlIs()), ".mp4");

                                Activity activity = target.getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(new DownloadActionRunnable(target, 15));
                                }

                                target.setMyVideoUrlIs("");
                            } else {
                                ModelDispRes modelDispRes =
                                        instagramResponse.getModelGraphshortcode().getShortcode_media()
                                                .getDisplay_resources().get(instagramResponse.getModelGraphshortcode()
                                                        .getShortcode_media().getDisplay_resources().size() - 1);

                                // The setter and getter pair passes the URL through the fragment,
                                // which holds it until it is reset to "" below.
                                target.setMyPhotoUrlIs(modelDispRes.getSrc());
                                Downloader.download(target.getActivity(), target.getMyPhotoUrlIs(),
                                        AppHelper.photoName(target.getMyPhotoUrlIs()), ".png");

                                Activity activity = target.getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(new DownloadActionRunnable(target, 16));
                                }

                                target.setMyPhotoUrlIs("");
                            }
                        }
                    } catch (Exception e) {
                        // Also reached when a sidecar child fails partway, after the earlier
                        // children's downloads and codes have already been sent.
                        System.err.println("workkkkkkkkk 4vvv errrr " + e.getMessage());
                        e.printStackTrace();
                        Activity activity = target.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new DownloadActionRunnable(target, 17));
                        }
                    }
                }
            } catch (Exception e) {
                // A failed request posts code 17, so the fragment stops waiting.
                e.printStackTrace();
                Activity activity = target.getActivity();
                if (activity != null) {
                    activity.runOnUiThread(new DownloadActionRunnable(target, 17));
                }
            }
        }
    }

    /**
     * Only stores the arguments; the request runs when the thread is started.
     */
    public MediaDownloadTask(String url, int userAgentIndex, Object target, int mode) {
        this.mode = mode;
        this.url = url;
        this.userAgentIndex = userAgentIndex;
        this.target = target;
    }

}
