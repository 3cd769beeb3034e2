/*
 * Runs MainActivity's link handling against a local MockWebServer whose URL is put in the
 * sites_api system property, and checks what the shadow DownloadManager records. Each test first
 * puts a JSON answer under a site's path in answers. It then calls processLink or a
 * SiteDownloadCallback directly, and waits with await until the asynchronous answer has been
 * handled on the main looper. Finally it checks the enqueued media link, the destination path, the
 * progress dialog and any AlertDialog. Start must grant the permission, start the server and set
 * the property, in that order, before the activity is built. Stop clears the property and shuts
 * the server down.
 */
package com.norbelor.socialdownloader.webservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.util.AppHelper;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import AllaRex.AppUtils;
import app.ads.SiteDownloadCallback;
import u.JsResultBridge;

@RunWith(RobolectricTestRunner.class)
public class DownloadVideosMainTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets its own server and its
     * own empty answers map.
     */
    final MockWebServer server = new MockWebServer();
    /**
     * Keyed by the request's encoded path only; a path with no entry gets a 404 answer from the
     * dispatcher.
     */
    final Map<String, MockResponse> answers = new HashMap<>();
    MainActivity activity;
    /**
     * Records every request the activity enqueues, in order, so getRequest(i) is the i-th download
     * of the current test.
     */
    ShadowDownloadManager downloads;

    @Before
    public void start() throws Exception {
        // Granted before the activity is built, so its setup already sees the permission as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The query string is not part of encodedPath, so "/sharechat?url=..." still finds
                // the "/sharechat" entry.
                return answers.getOrDefault(request.getRequestUrl().encodedPath(), new MockResponse().setResponseCode(404));
            }
        });
        server.start();
        // The trailing slash of server.url("/") is kept, and the activity is only built after
        // this, so its requests reach the mock server.
        System.setProperty("sites_api", server.url("/").toString());
        // setup() drives the activity through create, start and resume before the test uses it.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @After
    public void stop() throws Exception {
        // Cleared so that the next test starts with no sites_api value left over.
        System.clearProperty("sites_api");
        server.shutdown();
    }

    /**
     * Polls at most 1500 times with a 10 ms sleep, about 15 seconds in all, and idles the main
     * looper on each pass so that posted callbacks run. The final assertTrue fails the test if the
     * condition was never met.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the file path of the index-th recorded download's destination.
     */
    String saved(int index) {
        return shadowOf(downloads.getRequest(index)).getDestination().getPath();
    }

    @Test
    public void eachSiteAnswerIsSavedUnderItsName() throws Exception {
        // Two rows expect a media link that differs from the answer: Douyin's "playwm" becomes
        // "play", and Fairtok's relative "f/1.mp4" is placed under the bucket host.
        String[][] sites = {
                // link, the site's path, its answer, the media's link, the saved name
                {"https://sharechat.com/video/1", "/sharechat", "{\"payload\":{\"d\":{\"v\":\"https://cdn.test/s.mp4\"}}}",
                        "https://cdn.test/s.mp4", "videos/Sharechat_\\d+\\.mp4"},
                {"https://gaana.com/song/1", "/gaana", "{\"songlinks\":[{\"songurl\":\"https://cdn.test/g\"}]}",
                        "https://cdn.test/g", "audios/Gaana_\\d+\\.mp3"},
                {"https://www.douyin.com/video/1", "/douyin",
                        "{\"item_list\":[{\"video\":{\"play_addr\":{\"url_list\":[\"https://cdn.test/playwm/d\"]}}}]}",
                        "https://cdn.test/play/d", "videos/Douyin_\\d+\\.mp4"},
                {"https://popcornflex.com/movie/1", "/popcornflex", "{\"url\":\"https://cdn.test/p.mp4\"}",
                        "https://cdn.test/p.mp4", "videos/Popcornflex_\\d+\\.mp4"},
                {"https://www.veoh.com/watch/1", "/veoh", "{\"video\":{\"src\":{\"HQ\":\"https://cdn.test/v.mp4\"}}}",
                        "https://cdn.test/v.mp4", "videos/Veoh_\\d+\\.mp4"},
                {"https://mojapp.in/@u/video/1", "/moj", "{\"payload\":{\"d\":[{\"compressedVideoUrl\":\"https://cdn.test/m.mp4\"}]}}",
                        "https://cdn.test/m.mp4", "videos/Moj_\\d+\\.mp4"},
                {"https://fairtok.com/v/1", "/fairtok", "{\"post_video\":\"f/1.mp4\"}",
                        "https://bucket-fairtok.s3.ap-south-1.amazonaws.com/f/1.mp4", "videos/Fairtok_\\d+\\.mp4"},
                {"https://vlipsy.com/vlip/1", "/vlipsy", "{\"data\":{\"media\":{\"mp4\":{\"url\":\"https://cdn.test/l.mp4\"}}}}",
                        "https://cdn.test/l.mp4", "videos/Vlipsy_\\d+\\.mp4"},
        };
        // Downloads are never reset between rows, so after row i the shadow must hold i + 1
        // requests, and row i's request sits at index i.
        for (int i = 0; i < sites.length; i++) {
            String[] site = sites[i];
            answers.put(site[1], new MockResponse().setBody(site[2]));
            activity.processLink(site[0]);
            // The progress dialog is already showing when processLink returns, before the server
            // has answered.
            assertTrue(DownloadVideosMain.progressDialog.isShowing());
            // Copied into an effectively final local because the lambda below cannot capture the
            // changing loop variable.
            int count = i + 1;
            await(() -> downloads.getRequestCount() == count);
            assertEquals(site[3], shadowOf(downloads.getRequest(i)).getUri().toString());
            // \d+ matches the run of digits in each saved name, which changes between runs.
            assertTrue(saved(i), saved(i).matches(".*/Download/InstaStory/" + site[4]));
            assertFalse(DownloadVideosMain.progressDialog.isShowing());
            // takeRequest gives requests in arrival order, and each row sends exactly one, so this
            // is the current row's request.
            RecordedRequest sent = server.takeRequest();
            assertEquals(site[1], sent.getRequestUrl().encodedPath());
            assertEquals(site[0], sent.getRequestUrl().queryParameter("url"));
        }
    }

    @Test
    public void anAnswerWithoutMediaOnlyEndsTheRequest() throws Exception {
        // An empty object holds no media link, so only the progress dialog should close: no
        // download and no error dialog.
        answers.put("/sharechat", new MockResponse().setBody("{}"));
        activity.processLink("https://sharechat.com/video/1");
        await(() -> !DownloadVideosMain.progressDialog.isShowing());
        assertEquals(0, downloads.getRequestCount());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    @Test
    public void aFailedRequestOffersToAskAgain() throws Exception {
        // A 500 answer must lead to an AlertDialog whose positive button repeats the request.
        answers.put("/douyin", new MockResponse().setResponseCode(500));
        activity.processLink("https://www.douyin.com/video/1");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
        // The answer is swapped before the click, so the repeated request succeeds and gives the
        // one download.
        answers.put("/douyin", new MockResponse().setBody(
                "{\"item_list\":[{\"video\":{\"play_addr\":{\"url_list\":[\"https://cdn.test/d\"]}}}]}"));
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> downloads.getRequestCount() == 1);
        // The failed request plus the repeat make two.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void aTikTokAnswerWithoutALinkFails() throws Exception {
        // A Sharechat request that ends without media runs first and leaves no download, so the
        // TikTok download below is request 0.
        answers.put("/sharechat", new MockResponse().setBody("{}"));
        activity.processLink("https://sharechat.com/video/1");
        await(() -> !DownloadVideosMain.progressDialog.isShowing());
        // Callback kind 4 saves under a Tiktok_ name, as the check below shows.
        new SiteDownloadCallback(activity, 4).onResponse(new JSONObject("{\"download_url\":\"https://cdn.test/t.mp4\"}"));
        assertTrue(saved(0), saved(0).matches(".*/InstaStory/videos/Tiktok_\\d+\\.mp4"));
        // A download_url of "none" gives a failure dialog instead of a second download.
        new SiteDownloadCallback(activity, 4).onResponse(new JSONObject("{\"download_url\":\"none\"}"));
        AlertDialog failed = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(failed.isShowing());
        // The negative button only closes the dialog; the request count stays at 1.
        failed.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(failed.isShowing());
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void theConfigCodeIsKeptAndABadOneSkipped() throws Exception {
        // For kind 0 the "code" value is parsed: "7" is stored in AppHelper.configCode and in the
        // whatsapp_pref preferences, while "x" does not parse and leaves 7 in place.
        new SiteDownloadCallback(activity, 0).onResponse(new JSONObject("{\"code\":\"7\"}"));
        new SiteDownloadCallback(activity, 0).onResponse(new JSONObject("{\"code\":\"x\"}"));
        assertEquals(7, AppHelper.configCode);
        assertEquals(7, activity.getSharedPreferences("whatsapp_pref", 0).getInt("code", 0));
    }

    @Test
    public void aLinkOfNoSiteIsRefused() {
        // An unknown host makes start return false without sending any request.
        assertFalse(DownloadVideosMain.start(activity, "https://example.org/v/1"));
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void aYouTubeLinksSourcesAreOfferedAndTheChosenOneSaved() throws Exception {
        // YouTube links are loaded in the shared WebView at the server's /youtube path with the
        // link encoded as url, rather than fetched as JSON.
        activity.processLink("https://www.youtube.com/watch?v=1");
        WebView page = AppUtils.webView;
        assertEquals(server.url("/youtube?url=" + Uri.encode("https://www.youtube.com/watch?v=1")).toString(),
                shadowOf(page).getLastLoadedUrl());
        ((JsResultBridge) shadowOf(page).getJavascriptInterface("JsResultBridge"))
                .result("[{\"file\":\"https://cdn.test/720.mp4\",\"label\":\"720p\"},{\"file\":\"https://cdn.test/360.mp4\",\"label\":\"360p\"}]");
        // The bridge's result is delivered through the main looper, so it has to be idled before
        // checking the dialogs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
        // The container's parent holds the choice rows. Child 2 is the row for the second source,
        // 360p, so one view comes before the source rows.
        LinearLayout list = (LinearLayout) DownloadVideosMain.videoContainer.getParent();
        list.getChildAt(2).performClick();
        assertEquals("https://cdn.test/360.mp4", shadowOf(downloads.getRequest(0)).getUri().toString());
        // The chosen source's label is appended to the saved name.
        assertTrue(saved(0), saved(0).matches(".*/InstaStory/videos/Youtube_\\d+_360p\\.mp4"));
        assertFalse(DownloadVideosMain.dialog.isShowing());
        activity.processLink("https://youtu.be/2");
        // The console error "sources is not defined" must end the load with an AlertDialog and
        // close the progress dialog.
        shadowOf(page).getWebChromeClient().onConsoleMessage(new ConsoleMessage("sources is not defined", "", 1,
                ConsoleMessage.MessageLevel.ERROR));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
    }
}
