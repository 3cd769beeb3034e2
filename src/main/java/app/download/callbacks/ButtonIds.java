package app.download.callbacks;

import android.app.Activity;
import android.os.Looper;

import app.download.Downloader;
import app.util.AppHelper;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.norbelor.socialdownloader.fragments.DownloadMainFragment;
import com.norbelor.socialdownloader.models.instawithlogin.Candidate;
import com.norbelor.socialdownloader.models.instawithlogin.CarouselMedia;
import com.norbelor.socialdownloader.models.instawithlogin.Item;
import com.norbelor.socialdownloader.models.instawithlogin.ModelInstaWithLogin;
import com.norbelor.socialdownloader.models.instawithlogin.VideoVersion;
import com.norbelor.socialdownloader.models.storymodels.ModelDispRes;
import com.norbelor.socialdownloader.models.storymodels.ModelEdNode;
import com.norbelor.socialdownloader.models.storymodels.ModelGetEdgetoNode;
import com.norbelor.socialdownloader.models.storymodels.ModelInstagramResponse;

import java.lang.reflect.Type;
import java.util.List;

import http.HttpClient;
import http.HttpConfig;
import http.HttpRequestBuilder;
import http.HttpResponse;
import http.HttpResponseBody;

import app.callbacks.ButtonCodes;
import app.callbacks.MediaDownloadTask;
import connection.HttpCall;

/**
 * Worker thread that fetches one post with the given cookie and User-Agent, saves every photo and
 * video it holds, and reports each outcome to the fragment as a numbered DownloadActionRunnable.
 * Mode 0 reads the shortcode_media style response; any other mode reads the items style response.
 */
public final class ButtonIds extends Thread {
    public static final int DEFAULT_VALUE = 0;
    public final String cookie;
    public final DownloadMainFragment fragment;
    public final int mode;
    public final int userAgentIndex;
    public final String url;

    /**
     * Mode 0 takes the shortcode_media path; every other value takes the items path. The fragment
     * is shared with the UI thread through its URL setters.
     */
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
                // This thread runs its body once, and Looper.prepare throws if called a second
                // time on the same thread, so each instance must be started only once.
                Looper.prepare();
                HttpConfig clientConfig = new HttpClient().config();
                HttpClient client_Blocking = new HttpClient(clientConfig);
                HttpRequestBuilder build =
                        new HttpRequestBuilder().url(url);
                // userAgentIndex must be a valid index into AppHelper.userAgents. It is read before the
                // try, so a bad index ends the thread with no UI callback.
                okhttp3.Request build3 = build.method("GET",
                                null
                        ).addHeader(
                        "Cookie", cookie)
                        .addHeader("User-Agent",
                                AppHelper.userAgents[userAgentIndex]).build();
                try {
                    HttpResponse httpClientResponse = FirebasePerfOkHttpClient.execute(
                            new HttpCall(client_Blocking, build3, false));
                    System.err.println("workkkkkkkkk 6 " + httpClientResponse.code);
                    // The body is read once, here, and reused for both the parse and the log.
                    String responseText = httpClientResponse.body.string();
                    // Only a 200 is parsed here. Anything else goes to MediaDownloadTask in mode
                    // 1.
                    if (httpClientResponse.code == 200) {
                        try {
                            Object responseType = new app.callbacks.StoryResponseTypeToken1().getType();
                            Object modelInstagramResponse = new Gson().fromJson(responseText,
                                    (Type) responseType);
                            ModelInstagramResponse modelInstagramResponse1 = (ModelInstagramResponse) modelInstagramResponse;
                            // A non-null sidecar means several children, each saved in turn.
                            // Otherwise the post is a single video or a single photo.
                            if (modelInstagramResponse1.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children() != null) {
                                ModelGetEdgetoNode modelGetEdgetoNode = modelInstagramResponse1.getModelGraphshortcode().getShortcode_media().getEdge_sidecar_to_children();
                                List list = modelGetEdgetoNode.getModelEdNodes();
                                int size = list.size();
                                // The video URL and photo URL fields are set just before each
                                // Downloader.download call and reset to "" afterwards, so no item reuses the
                                // previous item's URL.
                                for (int i = 0; i < size; i++) {
                                    if (((ModelEdNode) list.get(i)).getModelNode().isIs_video()) {
                                        fragment.setMyVideoUrlIs(((ModelEdNode) list.get(i)).getModelNode().getVideo_url());
                                        Downloader.download(fragment.getActivity(), fragment.getMyVideoUrlIs(), AppHelper.videoName(fragment.getMyVideoUrlIs()), ".mp4");
                                        Activity activity = fragment.getActivity();
                                        if (activity != null) {
                                            activity.runOnUiThread(
                                                    new DownloadActionRunnable(
                                                            this.fragment, 7));
                                        }
                                        fragment.setMyVideoUrlIs("");
                                    } else {
                                        // The last entry of display_resources is taken. An empty
                                        // list throws here and ends in outcome 11.
                                        fragment.setMyPhotoUrlIs(((ModelDispRes) ((ModelEdNode) list.get(i)).getModelNode().getDisplay_resources().get(((ModelEdNode) list.get(i)).getModelNode().getDisplay_resources().size() - 1)).getSrc());
                                        Downloader.download(fragment.getActivity(), fragment.getMyPhotoUrlIs(), AppHelper.photoName(fragment.getMyPhotoUrlIs()), ".png");
                                        fragment.setMyPhotoUrlIs("");
                                        Activity activity = fragment.getActivity();
                                        if (activity != null) {
                                            activity.runOnUiThread(new DownloadActionRunnable(this.fragment, 8));
                                        }
                                    }
                                }
                            } else if (modelInstagramResponse1.getModelGraphshortcode().getShortcode_media().isIs_video()) {
                                fragment.setMyVideoUrlIs(modelInstagramResponse1.getModelGraphshortcode().getShortcode_media().getVideo_url());
                                Downloader.download(fragment.getActivity(), fragment.getMyVideoUrlIs(), AppHelper.videoName(fragment.getMyVideoUrlIs()), ".mp4");
                                Activity activity2 = fragment.getActivity();
                                if (activity2 != null) {
                                    activity2.runOnUiThread(new DownloadActionRunnable(this.fragment, 9));
                                }
                                fragment.setMyVideoUrlIs("");
                            } else {
                                // This is the same last-entry choice as for sidecar photos, with
                                // the same outcome 11 on an empty list.
                                fragment.setMyPhotoUrlIs(((ModelDispRes) modelInstagramResponse1.getModelGraphshortcode().getShortcode_media().getDisplay_resources().get(modelInstagramResponse1.getModelGraphshortcode().getShortcode_media().getDisplay_resources().size() - 1)).getSrc());
                                Downloader.download(fragment.getActivity(), fragment.getMyPhotoUrlIs(), AppHelper.photoName(fragment.getMyPhotoUrlIs()), ".png");
                                Activity activity3 = fragment.getActivity();
                                if (activity3 != null) {
                                    activity3.runOnUiThread(new DownloadActionRunnable(this.fragment, 10));
                                }
                                fragment.setMyPhotoUrlIs("");
                            }
                        } catch (Exception e) {
                            // Any parse or save failure after a 200, including a null in the
                            // getter chain, reports outcome 11.
                            System.err.println("workkkkkkkkk 5nn errrr " + e.getMessage());
                            e.printStackTrace();
                            Activity activity4 = this.fragment.getActivity();
                            if (activity4 != null) {
                                activity4.runOnUiThread(new DownloadActionRunnable(this.fragment, 11));
                            }
                        }
                    } else {
                        // The retry runs on its own thread, and this thread goes on to log and
                        // return.
                        new MediaDownloadTask(this.url, this.userAgentIndex, this.fragment, 1).start();
                    }
                    // This is reached on both the 200 path and the non-200 path, before returning.
                    StringBuilder sb = new StringBuilder("working errpr \t Value: ");
                    System.out.println(sb.append(responseText).toString());
                    return;
                } catch (Exception e2) {
                    try {
                        // A failure in the request itself, or in reading the body, reports outcome
                        // 12. The inner catch keeps a failure while posting from escaping the
                        // thread.
                        System.out.println("response1122334455:   Failed1 " + e2.getMessage());
                        Activity activity4 = this.fragment.getActivity();
                        if (activity4 != null) {
                            activity4.runOnUiThread(new DownloadActionRunnable(this.fragment, 12));
                            return;
                        }
                        return;
                    } catch (Exception e3) {
                        return;
                    }
                }
            }
            default: {
                // This follows the same setup as mode 0, with the same rule for userAgentIndex.
                Looper.prepare();
                HttpConfig clientConfig = new HttpClient().config();
                HttpClient okHttpClient = new HttpClient(clientConfig);
                HttpRequestBuilder build = new HttpRequestBuilder().url(url);
                okhttp3.Request build2 = build.method("GET", null).addHeader("Cookie", cookie).addHeader("User-Agent", AppHelper.userAgents[userAgentIndex]).build();
                try {
                    HttpResponse response1 = FirebasePerfOkHttpClient.execute(new HttpCall(okHttpClient, build2, false));
                    // A non-200 response is handed whole to ButtonCodes in mode 2, and nothing is
                    // parsed here.
                    if (response1.code != 200) {
                        new ButtonCodes(this.url, response1, this.fragment, 2).start();
                        return;
                    }
                    StringBuilder sb3 = new StringBuilder("working errpr \t Value: ");
                    HttpResponseBody responseBody = response1.body;
                    // The body is read once into responseText and reused for both the log and the
                    // parse.
                    String responseText = responseBody.string();
                    System.out.println(sb3.append(responseText).toString());
                    try {
                        // Only the first item is used. An empty items list throws and ends in
                        // outcome 23.
                        ModelInstaWithLogin modelInstaWithLogin = (ModelInstaWithLogin) new Gson().fromJson(responseText, (Type) new app.callbacks.InstaLoginTypeToken1().getType());
                        System.out.println((Object) ("workkkkk777 " + ((Item) modelInstaWithLogin.getItems().get(0)).getCode()));
                        // A media type of 8 is read as a carousel and 2 as a video. Every other
                        // value takes the photo branch.
                        if (((Item) modelInstaWithLogin.getItems().get(0)).getMediaType() == 8) {
                            Item carouselItem = (Item) modelInstaWithLogin.getItems().get(0);
                            List list4 = carouselItem.getCarouselMedia();

                            int size = list4.size();
                            for (int i = 0; i < size; i++) {
                                if (((CarouselMedia) list4.get(i)).getMediaType() == 2) {
                                    // Inside a carousel, a media type of 2 saves the first video
                                    // version. Every other type saves the first image candidate.
                                    this.fragment.setMyVideoUrlIs(((VideoVersion) ((CarouselMedia) list4.get(i)).getVideoVersions().get(0)).geturl());
                                    // The file name is the item title, an underscore, then the
                                    // current time in milliseconds. For example, a title of "abc"
                                    // gives "abc_" followed by those digits.
                                    Downloader.download(this.fragment.getActivity(), this.fragment.getMyVideoUrlIs(), carouselItem.getTitle() + "_" + System.currentTimeMillis(), ".mp4");
                                    Activity activity5 = this.fragment.getActivity();
                                    if (activity5 != null) {
                                        activity5.runOnUiThread(new DownloadActionRunnable(this.fragment, 19));
                                    }
                                    this.fragment.setMyVideoUrlIs("");
                                } else {

                                    this.fragment.setMyPhotoUrlIs(((Candidate) ((CarouselMedia) list4.get(i)).getImageVersions2().getCandidates().get(0)).geturl());
                                    Downloader.download(this.fragment.getActivity(), this.fragment.getMyPhotoUrlIs(), carouselItem.getTitle() + "_" + System.currentTimeMillis(), ".png");
                                    this.fragment.setMyPhotoUrlIs("");
                                    Activity activity6 = this.fragment.getActivity();
                                    if (activity6 != null) {
                                        activity6.runOnUiThread(new DownloadActionRunnable(this.fragment, 20));
                                    }
                                }

                            }
                        } else if (((Item) modelInstaWithLogin.getItems().get(0)).getMediaType() == 2) {

                            Item main = (Item) modelInstaWithLogin.getItems().get(0);

                            this.fragment.setMyVideoUrlIs(((VideoVersion) main.getVideoVersions().get(0)).geturl());
                            Downloader.download(this.fragment.getActivity(), this.fragment.getMyVideoUrlIs(), main.getTitle() + "_" + System.currentTimeMillis(), ".mp4");
                            Activity activity5 = this.fragment.getActivity();
                            if (activity5 != null) {
                                activity5.runOnUiThread(new DownloadActionRunnable(this.fragment, 21));
                            }
                            this.fragment.setMyVideoUrlIs("");


                        } else {
                            Item main = (Item) modelInstaWithLogin.getItems().get(0);

                            this.fragment.setMyPhotoUrlIs(((Candidate) main.getImageVersions2().getCandidates().get(0)).geturl());
                            Downloader.download(this.fragment.getActivity(), this.fragment.getMyPhotoUrlIs(), main.getTitle() + "_" + System.currentTimeMillis(), ".png");
                            Activity activity5 = this.fragment.getActivity();
                            if (activity5 != null) {
                                activity5.runOnUiThread(new DownloadActionRunnable(this.fragment, 22));
                            }
                            this.fragment.setMyPhotoUrlIs("");
                        }
                    } catch (Exception e5) {
                        // Any parse or save failure on this path reports outcome 23.
                        System.err.println("workkkkkkkkk 5nn errrr " + e5.getMessage());
                        e5.printStackTrace();
                        Activity activity5 = this.fragment.getActivity();
                        if (activity5 != null) {
                            activity5.runOnUiThread(new DownloadActionRunnable(this.fragment, 23));
                        }
                    }
                } catch (Exception e7) {
                    try {
                        // A failure in the request or while reading the body reports outcome 24.
                        System.out.println("response1122334455:   Failed1 " + e7.getMessage());
                        Activity activity7 = this.fragment.getActivity();
                        if (activity7 != null) {
                            activity7.runOnUiThread(new DownloadActionRunnable(this.fragment, 24));
                            return;
                        }
                        return;
                    } catch (Exception e8) {
                        return;
                    }
                }
                return;
            }
        }
    }
}
