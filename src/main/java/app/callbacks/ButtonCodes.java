package app.callbacks;

import android.app.Activity;

import app.download.Downloader;
import app.util.AppHelper;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.norbelor.socialdownloader.fragments.DownloadMainFragment;
import com.norbelor.socialdownloader.models.storymodels.ModelEdNode;
import com.norbelor.socialdownloader.models.storymodels.ModelInstagramResponse;
import com.norbelor.socialdownloader.models.storymodels.ModelNode;

import app.download.callbacks.DownloadActionRunnable;
import connection.HttpCall;
import http.HttpClient;
import http.HttpRequestBuilder;
import http.HttpResponse;

/**
 * A post's last try, on its own thread. Kind 0: the main screen's post, read as its public answer
 * (MediaDownloadTask mode 0). Kind 2: the download screen's request with the stored
 * login was refused (response), so the post is asked for again without it, as the public answer;
 * each saved item posts DownloadActionRunnable 25 (a carousel's video), 26 (a carousel's photo),
 * 27 (a video) or 28 (a photo), and a refusal or a reply that doesn't read posts 29, the login
 * prompt.
 */
public final class ButtonCodes extends Thread {
    public static final int DEFAULT_CODE = 0;
    public final String url;
    public final Object response;
    public final Object target;
    public final int kind;

    public ButtonCodes(String url, Object response, Object target, int kind) {
        this.url = url;
        this.response = response;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Every kind other than 2 takes the main screen's path, so kind 0 is effectively the
        // default.
        if (kind == 2) {
            retryWithoutLogin((DownloadMainFragment) target);
        } else {
            // kind 0: the main screen's post without a login, as its public answer
            new MediaDownloadTask(url + "?__a=1&__d=dis", 0, target, MediaDownloadTask.DEFAULT_MODE).run();
        }
    }

    void retryWithoutLogin(DownloadMainFragment fragment) {
        // This starts as 29, so any answer other than 200 falls through to the login prompt.
        int code = 29;
        try {
            // The request is sent with the shared cookie and the first user agent, not the stored
            // login.
            HttpResponse answer = FirebasePerfOkHttpClient.execute(new HttpCall(new HttpClient(), new HttpRequestBuilder().url(url)
                    .method("GET", null).addHeader("Cookie", AppHelper.instagramCookie).addHeader("User-Agent", AppHelper.userAgents[0]).build(), false));
            if (answer.code == 200) {
                ModelNode media = ((ModelInstagramResponse) new Gson().fromJson(answer.body.string(),
                        new StoryResponseTypeToken3().getType())).getModelGraphshortcode().getShortcode_media();
                // Without sidecar children the post is a single item and posts one code: 27 for a
                // video, 28 for a photo.
                if (media.getEdge_sidecar_to_children() == null) {
                    code = save(fragment, media) ? 27 : 28;
                } else {
                    // A carousel posts one code per child, so the screen hears once per saved
                    // item.
                    for (ModelEdNode child : media.getEdge_sidecar_to_children().getModelEdNodes()) {
                        post(fragment, save(fragment, child.getModelNode()) ? 25 : 26);
                    }
                    // Returning here keeps the final post below from adding a 29 after the
                    // children's codes.
                    return;
                }
            }
        } catch (Exception e) {
            // A parse error, a null field in the reply or a network error all end as 29. One
            // thrown part-way through a carousel posts 29 after the codes already sent.
            e.printStackTrace();
            code = 29;
        }
        post(fragment, code);
    }

    /** Saves the video, or the photo's last display resource; tells which it was. */
    static boolean save(DownloadMainFragment fragment, ModelNode node) {
        if (node.isIs_video()) {
            Downloader.download(fragment.getActivity(), node.getVideo_url(), AppHelper.videoName(node.getVideo_url()), ".mp4");
        } else {
            // The last display resource is taken; with three resources, the third. An empty list
            // throws, and the caller turns that into 29.
            String photo = node.getDisplay_resources().get(node.getDisplay_resources().size() - 1).getSrc();
            Downloader.download(fragment.getActivity(), photo, AppHelper.photoName(photo), ".png");
        }
        // true means a video, which picks code 27 or 25 in the caller.
        return node.isIs_video();
    }

    static void post(DownloadMainFragment fragment, int code) {
        Activity activity = fragment.getActivity();
        // The fragment may be detached by the time this thread finishes; then getActivity() is
        // null and the code is dropped.
        if (activity != null) {
            // DownloadActionRunnable works on views, so it runs on the UI thread.
            activity.runOnUiThread(new DownloadActionRunnable(fragment, code));
        }
    }
}
