/*
 * Fetches one URL on a background thread with the given cookie and user agent, parses the JSON
 * body with Gson, and calls Downloader.download for each photo or video it finds, posting a
 * DownloadActionRunnable to the UI thread after each item or when something fails. Mode 0 reads a
 * shortcode_media response and hands a non-200 reply to MediaDownloadTask; every other mode reads
 * an items response and hands a non-200 reply to ButtonCodes. The fragment's video and photo URL
 * fields are the state shared with the UI: each is set just before a download and cleared to ""
 * after it.
 */
package app.download.callbacks;

import android.app.Activity;
import android.os.Looper;

import app.download.Downloader;
import app.util.AppHelper;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.norbelor.socialdownloader.fragments.DownloadMainFragment;
import com.norbelor.socialdownloader.models.instawithlogin.CarouselMedia;
import com.norbelor.socialdownloader.models.instawithlogin.Item;
import com.norbelor.socialdownloader.models.instawithlogin.ModelInstaWithLogin;
import com.norbelor.socialdownloader.models.storymodels.ModelEdNode;
import com.norbelor.socialdownloader.models.storymodels.ModelGetEdgetoNode;
import com.norbelor.socialdownloader.models.storymodels.ModelInstagramResponse;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Request;

import http.HttpClient;
import http.HttpConfig;
import http.HttpRequestBuilder;
import http.HttpResponse;

import app.callbacks.ButtonCodes;
import app.callbacks.InstaLoginTypeToken1;
import app.callbacks.MediaDownloadTask;
import app.callbacks.StoryResponseTypeToken1;
import connection.HttpCall;

public final class ButtonIds extends Thread {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Sent as-is in the Cookie header of the single GET request.
     */
    public final String cookie;
    public final DownloadMainFragment fragment;
    /**
     * 0 selects the shortcode_media parse; every other value selects the items parse.
     */
    public final int mode;
    /**
     * Also handed to MediaDownloadTask when mode 0 gets a non-200 reply, so that thread reuses the
     * same user agent.
     */
    public final int userAgentIndex;
    public final String url;

    public ButtonIds(String url, String cookie, int userAgentIndex, DownloadMainFragment mainFragment, int mode) {
        super();
        this.mode = mode;
        this.url = url;
        this.cookie = cookie;
        this.userAgentIndex = userAgentIndex;
        this.fragment = mainFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                // Looper.prepare throws if the thread already has a Looper, so run must execute on
                // the thread that start() creates and must not be called directly from the main
                // thread.
                Looper.prepare();
                // A default config is read from a throwaway client, and that config builds the
                // client that makes the call.
                HttpConfig clientConfig = new HttpClient().config();
                HttpClient client = new HttpClient(clientConfig);
                HttpRequestBuilder requestBuilder =
                        new HttpRequestBuilder().url(url);
                // userAgentIndex must be a valid index into AppHelper.userAgents. It is read before the
                // try, so a bad index ends the thread with no UI callback.
                Request request = requestBuilder.method("GET",
                                null
                        ).addHeader(
                        "Cookie", cookie)
                        .addHeader("User-Agent",
                                AppHelper.userAgents[userAgentIndex]).build();
                try {
                    // FirebasePerfOkHttpClient.execute runs the call synchronously and records it
                    // for Firebase Performance; an exception here or from reading the body skips
                    // the parse and lands in the outer catch, which posts mode 12.
                    HttpResponse response = FirebasePerfOkHttpClient.execute(
                            new HttpCall(client, request, false));
                    System.err.println("workkkkkkkkk 6 " + response.code);
                    // The body is read once, here, and reused for both the parse and the log.
                    String responseText = response.body.string();
                    // Only status 200 is parsed. Any other status starts MediaDownloadTask with
                    // mode 1 on a new thread, and this thread still logs the body and returns.
                    if (response.code == 200) {
                        try {
                            // The token supplies the reflective Type Gson needs to bind to
                            // ModelInstagramResponse. A mismatched body, or a null anywhere along
                            // the getter chains below, throws into the inner catch, which posts
                            // mode 11.
                            Type responseType = new StoryResponseTypeToken1().getType();
                            Object parsed = new Gson().fromJson(responseText,
                                    responseType);
                            ModelInstagramResponse instagramResponse = (ModelInstagramResponse) parsed;
                            // A non-null edge_sidecar_to_children means several children are
                            // downloaded; otherwise the top-level media is taken as one video if
                            // isIs_video, else as one photo.
                            if (instagramResponse.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children() != null) {
                                ModelGetEdgetoNode modelGetEdgetoNode = instagramResponse.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children();
                                List<ModelEdNode> children = modelGetEdgetoNode.getModelEdNodes();
                                int size = children.size();
                                // The video URL and photo URL fields are set just before each
                                // Downloader.download call and reset to "" afterwards, so no item reuses the
                                // previous item's URL.
                                for (int i = 0; i < size; i++) {
                                    // Each child is judged on its own, so a single response can
                                    // yield both .mp4 and .png downloads, each followed by its own
                                    // UI callback (7 or 8).
                                    if (children.get(i).getModelNode().isIs_video()) {
                                        fragment.setMyVideoUrlIs(children.get(i).getModelNode().getVideo_url());
                                        // The file name comes from AppHelper.videoName applied to
                                        // the URL, and ".mp4" is passed as the extension.
                                        Downloader.download(fragment.getActivity(), fragment.getMyVideoUrlIs(), AppHelper.videoName(fragment.getMyVideoUrlIs()), ".mp4");
                                        Activity activity = fragment.getActivity();
                                        // getActivity returns null once the fragment is detached;
                                        // the UI callback is then skipped, but the download call
                                        // above has already been made.
                                        if (activity != null) {
                                            activity.runOnUiThread(
                                                    new DownloadActionRunnable(
                                                            this.fragment, 7));
                                        }
                                        fragment.setMyVideoUrlIs("");
                                    } else {
                                        // The last display_resources entry is used: with three
                                        // entries the index is 3 - 1 = 2. An empty list gives
                                        // index -1, which throws and reaches the inner catch.
                                        fragment.setMyPhotoUrlIs(children.get(i).getModelNode().getDisplay_resources().get(children.get(i).getModelNode().getDisplay_resources().size() - 1).getSrc());
                                        Downloader.download(fragment.getActivity(), fragment.getMyPhotoUrlIs(), AppHelper.photoName(fragment.getMyPhotoUrlIs()), ".png");
                                        fragment.setMyPhotoUrlIs("");
                                        Activity activity = fragment.getActivity();
                                        if (activity != null) {
                                            activity.runOnUiThread(new DownloadActionRunnable(this.fragment, 8));
                                        }
                                    }
                                }
                            } else if (instagramResponse.getModelGraphshortcode().getShortcode_media().isIs_video()) {
                                fragment.setMyVideoUrlIs(instagramResponse.getModelGraphshortcode().getShortcode_media().getVideo_url());
                                Downloader.download(fragment.getActivity(), fragment.getMyVideoUrlIs(), AppHelper.videoName(fragment.getMyVideoUrlIs()), ".mp4");
                                Activity activity = fragment.getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(new DownloadActionRunnable(this.fragment, 9));
                                }
                                fragment.setMyVideoUrlIs("");
                            } else {
                                // Same last-entry rule as for sidecar children; a single photo
                                // posts mode 10.
                                fragment.setMyPhotoUrlIs(instagramResponse.getModelGraphshortcode().getShortcode_media().getDisplay_resources().get(instagramResponse.getModelGraphshortcode().getShortcode_media().getDisplay_resources().size() - 1).getSrc());
                                Downloader.download(fragment.getActivity(), fragment.getMyPhotoUrlIs(), AppHelper.photoName(fragment.getMyPhotoUrlIs()), ".png");
                                Activity activity = fragment.getActivity();
                                if (activity != null) {
                                    activity.runOnUiThread(new DownloadActionRunnable(this.fragment, 10));
                                }
                                fragment.setMyPhotoUrlIs("");
                            }
                        } catch (Exception e) {
                            System.err.println("workkkkkkkkk 5nn errrr " + e.getMessage());
                            e.printStackTrace();
                            Activity activity = this.fragment.getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new DownloadActionRunnable(this.fragment, 11));
                            }
                        }
                    } else {
                        // The fallback thread gets the URL, user-agent index and fragment but not
                        // the cookie.
                        new MediaDownloadTask(this.url, this.userAgentIndex, this.fragment, 1).start();
                    }
                    // Reached on both the 200 path and the non-200 fallback path, and prints the
                    // whole body.
                    StringBuilder logLine = new StringBuilder("working errpr \t Value: ");
                    System.out.println(logLine.append(responseText).toString());
                    return;
                } catch (Exception e) {
                    try {
                        System.out.println("response1122334455:   Failed1 " + e.getMessage());
                        Activity activity = this.fragment.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new DownloadActionRunnable(this.fragment, 12));
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
            }
            // Every mode other than 0 runs this items-response path.
            default: {
                Looper.prepare();
                HttpConfig clientConfig = new HttpClient().config();
                HttpClient client = new HttpClient(clientConfig);
                HttpRequestBuilder requestBuilder = new HttpRequestBuilder().url(url);
                // As in mode 0, the user-agent lookup sits before the try, so a bad index ends the
                // thread with no UI callback.
                Request request = requestBuilder.method("GET", null).addHeader("Cookie", cookie).addHeader("User-Agent", AppHelper.userAgents[userAgentIndex]).build();
                try {
                    HttpResponse response = FirebasePerfOkHttpClient.execute(new HttpCall(client, request, false));
                    // A non-200 response object is handed to ButtonCodes with mode 2 on a new
                    // thread; its body is left unread here and this thread returns at once.
                    if (response.code != 200) {
                        new ButtonCodes(this.url, response, this.fragment, 2).start();
                        return;
                    }
                    StringBuilder logLine = new StringBuilder("working errpr \t Value: ");
                    String responseText = response.body.string();
                    System.out.println(logLine.append(responseText).toString());
                    try {
                        // InstaLoginTypeToken1 gives the Type for ModelInstaWithLogin. Only the
                        // first element of getItems is used, so an empty items list throws at
                        // get(0) and reaches the inner catch, which posts mode 23.
                        ModelInstaWithLogin modelInstaWithLogin = new Gson().fromJson(responseText, new InstaLoginTypeToken1().getType());
                        System.out.println("workkkkk777 " + modelInstaWithLogin.getItems().get(0).getCode());
                        // Media type 8 is treated as a carousel, 2 as a single video, and any
                        // other value as a single photo.
                        if (modelInstaWithLogin.getItems().get(0).getMediaType() == 8) {
                            Item carouselItem = modelInstaWithLogin.getItems().get(0);
                            List<CarouselMedia> carousel = carouselItem.getCarouselMedia();

                            int size = carousel.size();
                            for (int i = 0; i < size; i++) {
                                // Inside the carousel, type 2 is a video and any other type is
                                // handled as a photo.
                                if (carousel.get(i).getMediaType() == 2) {
                                    // The first video_versions entry is used here, unlike the mode
                                    // 0 path, which takes the last display resource.
                                    this.fragment.setMyVideoUrlIs(carousel.get(i).getVideoVersions().get(0).geturl());
                                    // Names join the parent item's title and the current time in
                                    // milliseconds: a title "abc" at time 12345 gives "abc_12345";
                                    // a null title becomes "null_12345" through string
                                    // concatenation.
                                    Downloader.download(this.fragment.getActivity(), this.fragment.getMyVideoUrlIs(), carouselItem.getTitle() + "_" + System.currentTimeMillis(), ".mp4");
                                    Activity activity = this.fragment.getActivity();
                                    if (activity != null) {
                                        activity.runOnUiThread(new DownloadActionRunnable(this.fragment, 19));
                                    }
                                    this.fragment.setMyVideoUrlIs("");
                                } else {

                                    // Photos use the first image_versions2 candidate and post
                                    // callback 20 after the URL is cleared.
                                    this.fragment.setMyPhotoUrlIs(carousel.get(i).getImageVersions2().getCandidates().get(0).geturl());
                                    Downloader.download(this.fragment.getActivity(), this.fragment.getMyPhotoUrlIs(), carouselItem.getTitle() + "_" + System.currentTimeMillis(), ".png");
                                    this.fragment.setMyPhotoUrlIs("");
                                    Activity activity = this.fragment.getActivity();
                                    if (activity != null) {
                                        activity.runOnUiThread(new DownloadActionRunnable(this.fragment, 20));
                                    }
                                }

                            }
                        } else if (modelInstaWithLogin.getItems().get(0).getMediaType() == 2) {

                            Item item = modelInstaWithLogin.getItems().get(0);

                            // A single video also takes the first video_versions entry and posts
                            // callback 21.
                            this.fragment.setMyVideoUrlIs(item.getVideoVersions().get(0).geturl());
                            Downloader.download(this.fragment.getActivity(), this.fragment.getMyVideoUrlIs(), item.getTitle() + "_" + System.currentTimeMillis(), ".mp4");
                            Activity activity = this.fragment.getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new DownloadActionRunnable(this.fragment, 21));
                            }
                            this.fragment.setMyVideoUrlIs("");


                        } else {
                            Item item = modelInstaWithLogin.getItems().get(0);

                            // Any media type other than 8 or 2 lands here and takes the first
                            // image candidate, posting callback 22.
                            this.fragment.setMyPhotoUrlIs(item.getImageVersions2().getCandidates().get(0).geturl());
                            Downloader.download(this.fragment.getActivity(), this.fragment.getMyPhotoUrlIs(), item.getTitle() + "_" + System.currentTimeMillis(), ".png");
                            Activity activity = this.fragment.getActivity();
                            if (activity != null) {
                                activity.runOnUiThread(new DownloadActionRunnable(this.fragment, 22));
                            }
                            this.fragment.setMyPhotoUrlIs("");
                        }
                    } catch (Exception e) {
                        System.err.println("workkkkkkkkk 5nn errrr " + e.getMessage());
                        e.printStackTrace();
                        Activity activity = this.fragment.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new DownloadActionRunnable(this.fragment, 23));
                        }
                    }
                } catch (Exception e) {
                    try {
                        System.out.println("response1122334455:   Failed1 " + e.getMessage());
                        Activity activity = this.fragment.getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(new DownloadActionRunnable(this.fragment, 24));
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                }
                return;
            }
        }
    }
}
