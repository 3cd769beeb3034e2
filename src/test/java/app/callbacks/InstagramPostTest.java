/*
 * Drives MainActivity's post-link flow from pasted link to saved files: processLink opens a dialog
 * of download methods, and each test taps one and checks requests, saved files, toasts or the
 * progress dialog. A MockWebServer answers for the post host through the instagram.url system
 * property, set in start and cleared in stop. The web methods are driven by calling the WebView
 * client's callbacks and answering its JavaScript by hand, and downloads are read back from the
 * shadow DownloadManager, with await polling until each expected count is reached.
 */
package app.callbacks;

import static com.norbelor.socialdownloader.webservices.DownloadVideosMainTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.InstagramLoginActivity;
import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.models.instawithlogin.ModelInstagramPref;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import app.ads.InstagramPrefLoader;

@RunWith(RobolectricTestRunner.class)
public class InstagramPostTest {
    /**
     * A public post with two children, a video and a photo whose display resources list two sizes.
     */
    static final String CHILDREN = "{\"graphql\":{\"shortcode_media\":{\"owner\":{\"username\":\"ann\"},"
            + "\"edge_sidecar_to_children\":{\"edges\":[{\"node\":{\"is_video\":true,\"video_url\":\"https://cdn.test/v/clip.mp4\"}},"
            + "{\"node\":{\"is_video\":false,\"display_resources\":[{\"src\":\"https://cdn.test/p/small.jpg\"},{\"src\":\"https://cdn.test/p/big.jpg\"}]}}]}}}}";
    /**
     * A logged-in answer whose one item is a carousel holding one video_versions entry and one
     * image_versions2 candidate.
     */
    static final String WITH_LOGIN = "{\"items\":[{\"media_type\":8,\"user\":{\"username\":\"bob\"},\"carousel_media\":["
            + "{\"media_type\":2,\"video_versions\":[{\"url\":\"https://cdn.test/v/one.mp4\"}]},"
            + "{\"media_type\":1,\"image_versions2\":{\"candidates\":[{\"url\":\"https://cdn.test/p/two.jpg\"}]}}]}]}";

    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Requests build up over a test, so an index counts files in the order they were saved.
     */
    final ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    final MockWebServer server = new MockWebServer();
    MainActivity main;

    @Before
    public void start() throws Exception {
        server.start();
        // The URL keeps its trailing slash, which lets the login test append accounts/login/ to it
        // directly.
        System.setProperty("instagram.url", server.url("/").toString());
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("instagram.url");
        server.shutdown();
    }

    /** Pastes the post's link and taps one of the choice dialog's methods. */
    void choose(int method) {
        // Every call pastes the link again, so each choice opens a new dialog and the method
        // button is looked up on the latest one.
        main.processLink("https://www.instagram.com/p/ABC/");
        ShadowDialog.getLatestDialog().findViewById(method).performClick();
    }

    String saved(int index) {
        // The last path segment of the destination is the saved file's name.
        return shadowOf(downloads.getRequest(index)).getDestination().getLastPathSegment();
    }

    @Test
    public void aPublicPostSavesEachChildAndClosesTheProgress() throws Exception {
        server.enqueue(new MockResponse().setBody(CHILDREN));
        choose(R.id.method1);
        await(() -> downloads.getRequestCount() == 2);
        RecordedRequest request = server.takeRequest();
        assertEquals("/p/ABC/?__a=1&__d=dis", request.getPath());
        // Names join the owner, an underscore and the media's base name; the photo takes the last
        // display resource and is saved as .png although its source ends in .jpg.
        assertEquals("ann_clip.mp4", saved(0));
        assertEquals("ann_big.png", saved(1));
        assertFalse(main.progressDralogGenaratinglink.isShowing());
    }

    @Test
    public void aSingleVideoOrPhotoIsSavedAndARefusalAsksToLogIn() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"graphql\":{\"shortcode_media\":{\"owner\":{\"username\":\"cy\"},\"is_video\":true,\"video_url\":\"https://cdn.test/v/solo.mp4\"}}}"));
        server.enqueue(new MockResponse().setBody("{\"graphql\":{\"shortcode_media\":{\"owner\":{\"username\":\"cy\"},\"display_resources\":[{\"src\":\"https://cdn.test/p/solo.jpg\"}]}}}"));
        // The third post answers 404, which must bring up a prompt whose positive button opens
        // InstagramLoginActivity for a result.
        server.enqueue(new MockResponse().setResponseCode(404));
        choose(R.id.method1);
        await(() -> downloads.getRequestCount() == 1);
        choose(R.id.method1);
        await(() -> downloads.getRequestCount() == 2);
        assertEquals("cy_solo.mp4", saved(0));
        assertEquals("cy_solo.png", saved(1));
        choose(R.id.method1);
        await(() -> ShadowAlertDialog.getLatestDialog() != null && ShadowAlertDialog.getLatestDialog().isShowing());
        android.app.AlertDialog prompt = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(InstagramLoginActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void aRequestThatFailsClosesTheProgress() throws Exception {
        // Nothing listens at this address, so the request fails, and the progress dialog must
        // still close.
        System.setProperty("instagram.url", "http://127.0.0.1:1/");
        choose(R.id.method1);
        await(() -> !main.progressDralogGenaratinglink.isShowing());
    }

    @Test
    public void aStoredLoginSendsItsCookieAndAnUnreadableAnswerSaysSo() throws Exception {
        // A stored user ID and session make the method send both as a Cookie header.
        new InstagramPrefLoader(main).save(new ModelInstagramPref("42", "s3cr3t"));
        server.enqueue(new MockResponse().setBody(WITH_LOGIN));
        // The second answer has no items, and method 3 must report it with the somthing toast.
        server.enqueue(new MockResponse().setBody("{\"items\":[]}"));
        choose(R.id.method1);
        await(() -> downloads.getRequestCount() == 2);
        assertEquals("ds_user_id=42; sessionid=s3cr3t", server.takeRequest().getHeader("Cookie"));
        // With a login the names join owner and base name with no underscore; the photo's name is
        // checked only by its start and its .png ending.
        assertTrue(saved(0), saved(0).matches("bobone\\.mp4"));
        assertTrue(saved(1), saved(1).startsWith("bobtwo") && saved(1).endsWith(".png"));
        choose(R.id.method3);
        await(() -> main.getString(R.string.somthing).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aStoredLoginOfOopsDintWorkIsNotUsed() throws Exception {
        // A stored user ID of oopsDintWork is not used: no ds_user_id cookie goes out and the
        // public answer is read instead.
        new InstagramPrefLoader(main).save(new ModelInstagramPref("oopsDintWork", "x"));
        server.enqueue(new MockResponse().setBody(CHILDREN));
        choose(R.id.method1);
        await(() -> downloads.getRequestCount() == 2);
        // String.valueOf turns a missing header into the text null, so contains still works.
        assertFalse(String.valueOf(server.takeRequest().getHeader("Cookie")).contains("ds_user_id"));
    }

    @Test
    public void theOtherChoicesReachTheirRequestsAndCloseClosesTheDialog() throws Exception {
        server.enqueue(new MockResponse().setBody(CHILDREN));
        server.enqueue(new MockResponse().setBody(WITH_LOGIN));
        // Methods 2 and 4 ask for the same path; the first reads the public answer and the second
        // the logged-in one, two files each, four in all.
        choose(R.id.method2);
        await(() -> downloads.getRequestCount() == 2);
        assertEquals("/p/ABC/?__a=1&__d=dis", server.takeRequest().getPath());
        choose(R.id.method4);
        await(() -> downloads.getRequestCount() == 4);
        assertEquals("/p/ABC/?__a=1&__d=dis", server.takeRequest().getPath());
        main.processLink("https://www.instagram.com/p/ABC/");
        Dialog choices = ShadowDialog.getLatestDialog();
        // The close button must close both the choice dialog and the progress dialog.
        choices.findViewById(R.id.close).performClick();
        assertFalse(choices.isShowing());
        assertFalse(main.progressDralogGenaratinglink.isShowing());
    }

    /**
     * Feeds a value to the callback of the last evaluateJavascript call, as if the page's script
     * had returned it.
     */
    @SuppressWarnings("unchecked")
    static void answer(WebView view, String value) {
        ((ValueCallback<String>) shadowOf(view).getLastEvaluatedJavascriptCallback()).onReceiveValue(value);
    }

    @Test
    public void theWebMethodsSaveThePagesLinksOnce() {
        WebView page = main.binding.webView;
        choose(R.id.method7);
        // Finishing the page makes the method run its script; answering null means no links yet,
        // so it asks again after a delay.
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://downloader.example/");
        answer(page, "null");
        // Moving the clock 3.5 seconds lets that delayed request run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // Four links joined with @_@, including a repeat and one from another host, lead to two
        // download requests.
        answer(page, "https://scontent.test/a.jpg@_@https://scontent.test/b.mp4@_@https://scontent.test/a.jpg@_@https://other.test/c.jpg");
        assertEquals(2, downloads.getRequestCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        // A later answer adds nothing, so this method saves links from only one answer.
        answer(page, "https://scontent.test/d.jpg");
        assertEquals(2, downloads.getRequestCount());

        choose(R.id.method5);
        shadowOf(page).getWebViewClient().onPageFinished(page, "http://downloader.example/");
        answer(page, "null");
        // Method 5 asks again after 2 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        answer(page, "https://dl.test/x/?token=1@_@https://dl.test/instagram-story-viewer@_@https://cdninstagram.test/p.jpg");
        // Of three links, two are saved, one as .mp4 and one as .png, and the later answer adds
        // none.
        assertEquals(4, downloads.getRequestCount());
        assertTrue(saved(2).endsWith(".mp4") && saved(3).endsWith(".png"));
        answer(page, "https://dl.test/y/?token=2");
        assertEquals(4, downloads.getRequestCount());
    }

    @Test
    public void aFailedWebPageTellsWhichMethodFailedAndTriesTheNext() {
        WebView page = main.binding.webView;
        choose(R.id.method5);
        // Each page error moves to the next method and says so in the progress message; after the
        // second error the WebView uses a CloudBypassWebViewClient.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "unreachable", "http://downloader.example/");
        assertEquals("Method 1 failed trying method 2", shadowOf(main.progressDralogGenaratinglink).getMessage().toString());
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "unreachable", "http://downloader.example/");
        assertEquals("Method 2 failed trying method 3", shadowOf(main.progressDralogGenaratinglink).getMessage().toString());
        assertTrue(shadowOf(page).getWebViewClient() instanceof CloudBypassWebViewClient);
        // Pasting a new link puts the progress message back to generating_link.
        main.processLink("https://www.instagram.com/p/DEF/");
        assertEquals(main.getString(R.string.generating_link), shadowOf(main.progressDralogGenaratinglink).getMessage().toString());
        // Back on the progress dialog closes it.
        main.progressDralogGenaratinglink.onBackPressed();
        assertFalse(main.progressDralogGenaratinglink.isShowing());
    }

    @Test
    public void theLoginScreenSavesTheSessionAndReturns() {
        InstagramLoginActivity login = Robolectric.buildActivity(InstagramLoginActivity.class).setup().get();
        String url = System.getProperty("instagram.url") + "accounts/login/";
        // The cookies are set for the login URL, so finishing that page lets the screen read them,
        // save them through InstagramPrefLoader and finish.
        CookieManager.getInstance().setCookie(url, "ds_user_id=7");
        CookieManager.getInstance().setCookie(url, "sessionid=abc");
        shadowOf(login.binding.webView).getWebViewClient().onPageFinished(login.binding.webView, url);
        ModelInstagramPref pref = new InstagramPrefLoader(app).load();
        assertEquals("7", pref.getPREFERENCE_USERID());
        assertEquals("abc", pref.getPREFERENCE_SESSIONID());
        assertTrue(login.isFinishing());
    }
}
