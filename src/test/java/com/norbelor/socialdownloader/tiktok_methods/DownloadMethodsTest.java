/*
 * Robolectric tests for the chain of WebView download screens that extend DownloadMethodScreen,
 * plus the screens that reach them. A screen reads the link from the static inputUrl, loads its
 * page, and after onPageFinished polls the page through evaluateJavascript. Tests answer a poll by
 * calling the last evaluated script's callback. A link in the answer becomes a DownloadManager
 * request and finishes the screen, while a failure hands the link to the next method and the last
 * one reports it. Downloads are read from the shadow DownloadManager shared by the whole
 * application.
 */
package com.norbelor.socialdownloader.tiktok_methods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.GetTiktokLinkThroughWebview;
import com.norbelor.socialdownloader.extraFeatures.EarningAppWebviewActivity;
import com.norbelor.socialdownloader.activities.TikTokDownloadWebview;
import com.norbelor.socialdownloader.webservices.DownloadVideosMain;
import com.norbelor.socialdownloader.webservices.DownloadVideosMainTest;

import app.callbacks.HtmlResultBridge;
import app.callbacks.TikTokChromeClient;
import app.webview.FacebookChromeClient;
import app.webview.FacebookMethod2ChromeClient;
import app.webview.ProgressChromeClient;
import app.webview.TikTokMethod3ChromeClient;
import app.webview.TikTokMethod5ChromeClient;
import app.webview.TikTokMethod6ChromeClient;
import app.webview.TikTokMethod7ChromeClient;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class DownloadMethodsTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every enqueued request is recorded here, so counts and destination names can be checked
     * without any network.
     */
    final ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));

    /** Opens the method on a link, lets its page finish and waits for the first poll. */
    <T extends DownloadMethodScreen> T open(Class<T> method) {
        // inputUrl is static and read by the screen, so it is set before the screen is built.
        DownloadMethodScreen.inputUrl = "https://www.tiktok.com/@someone/video/1";
        T screen = Robolectric.buildActivity(method).setup().get();
        WebView view = screen.binding.webView;
        // Finishing the first page load starts the polling; two seconds of looper time let the
        // first poll evaluate its script.
        shadowOf(view).getWebViewClient().onPageFinished(view, "http://downloader.example/");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen;
    }

    /**
     * Delivers the value to the newest script callback as if the page's script had returned it; a
     * JavaScript null arrives as the string "null".
     */
    @SuppressWarnings("unchecked")
    static void answer(DownloadMethodScreen screen, String value) {
        ((ValueCallback<String>) shadowOf(screen.binding.webView).getLastEvaluatedJavascriptCallback()).onReceiveValue(value);
    }

    String lastSaved() {
        // The name of the newest request's destination file; it needs at least one request to have
        // been made.
        return shadowOf(downloads.getRequest(downloads.getRequestCount() - 1)).getDestination().getLastPathSegment();
    }

    @Test
    public void theMainScreenSendsTikTokAndFacebookLinksToTheirFirstMethod() {
        com.norbelor.socialdownloader.activities.MainActivity main =
                Robolectric.buildActivity(com.norbelor.socialdownloader.activities.MainActivity.class).setup().get();
        // A TikTok link starts the first TikTok method and is stored in inputUrl; an fb.watch link
        // starts Facebook method 1.
        main.processLink("https://www.tiktok.com/@someone/video/2");
        assertEquals(TikTokDownloadCloudBypassWebview.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("https://www.tiktok.com/@someone/video/2", DownloadMethodScreen.inputUrl);
        main.processLink("https://fb.watch/abc/");
        assertEquals(FacebookDownloadCloudBypassWebview_method_1.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachTikTokMethodSavesThePagesLinkAndFinishes() {
        Class<?>[] methods = {TikTokDownloadCloudBypassWebview.class, TikTokDownloadCloudBypassWebview_method_2.class,
                TikTokDownloadCloudBypassWebview_method_3.class, TikTokDownloadCloudBypassWebview_method_4.class,
                TikTokDownloadCloudBypassWebview_method_5.class, TikTokDownloadCloudBypassWebview_method_6.class,
                TikTokDownloadCloudBypassWebview_method_7.class};
        // Each of the seven methods is opened in turn and answered once, so the request count
        // rises by one per method.
        for (int i = 0; i < methods.length; i++) {
            DownloadMethodScreen screen = open((Class<? extends DownloadMethodScreen>) methods[i]);
            // Method 3 (index 2) gets two parts joined by "@_@", the second a TikTok CDN link; all
            // the others get a single link.
            answer(screen, i == 2 ? "https://musicaldown.test/page@_@https://v16.tiktokcdn.test/v.mp4" : "https://cdn.test/v.mp4");
            assertEquals(i + 1, downloads.getRequestCount());
            // Method 5 (index 4) names its file "Tiktok_video_" plus digits; the others use
            // "Tiktok_" plus digits, both ending in .mp4.
            assertTrue(lastSaved(), lastSaved().matches((i == 4 ? "Tiktok_video_" : "Tiktok_") + "\\d+\\.mp4"));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void anAnswerWithoutALinkKeepsPollingAndASecondAnswerIsNotSavedAgain() {
        DownloadMethodScreen screen = open(TikTokDownloadCloudBypassWebview_method_2.class);
        ValueCallback<?> first = shadowOf(screen.binding.webView).getLastEvaluatedJavascriptCallback();
        // A "null" answer saves nothing. Two seconds later a new script callback exists, so
        // polling went on.
        answer(screen, "null");
        assertEquals(0, downloads.getRequestCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotSame(first, shadowOf(screen.binding.webView).getLastEvaluatedJavascriptCallback());
        answer(screen, "https://cdn.test/v.mp4");
        // The second link arrives after the first was saved and must not start another download,
        // leaving the count at 1.
        answer(screen, "https://cdn.test/other.mp4");
        assertEquals(1, downloads.getRequestCount());
    }

    @Test
    public void method3SavesNothingWithoutATikTokLink() {
        DownloadMethodScreen screen = open(TikTokDownloadCloudBypassWebview_method_3.class);
        // Both parts are page links with no TikTok CDN link, so nothing is saved and the screen
        // stays open.
        answer(screen, "https://musicaldown.test/a@_@https://musicaldown.test/b");
        assertEquals(0, downloads.getRequestCount());
        assertFalse(screen.isFinishing());
        // A Java null answer is taken like an empty one, and polling goes on afterwards.
        answer(screen, null);
        ValueCallback<?> last = shadowOf(screen.binding.webView).getLastEvaluatedJavascriptCallback();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotSame(last, shadowOf(screen.binding.webView).getLastEvaluatedJavascriptCallback());
    }

    @Test
    public void theDownloadPagesDenyEveryPermission() {
        // Ten clients built with a null first argument and a second argument of 0 or 2.
        WebChromeClient[] clients = {new TikTokChromeClient(null, 0), new TikTokChromeClient(null, 2),
                new FacebookChromeClient(null, 0), new FacebookMethod2ChromeClient(null, 0), new ProgressChromeClient(null, 0),
                new TikTokMethod3ChromeClient(null, 0), new TikTokMethod5ChromeClient(null, 0), new TikTokMethod6ChromeClient(null, 0),
                new TikTokMethod6ChromeClient(null, 2), new TikTokMethod7ChromeClient(null, 0)};
        for (WebChromeClient client : clients) {
            boolean[] denied = {false};
            // Each client must call deny on a video-capture request. The class name in the
            // assertion message shows which client failed.
            client.onPermissionRequest(new PermissionRequest() {
                public Uri getOrigin() { return Uri.parse("https://page.test/"); }
                public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
                public void grant(String[] resources) { }
                public void deny() { denied[0] = true; }
            });
            assertTrue(client.getClass().getSimpleName(), denied[0]);
        }
    }

    @Test
    public void aFailedMethodHandsTheLinkOnAndTheLastOneTellsTheUser() {
        DownloadMethodScreen first = open(TikTokDownloadCloudBypassWebview.class);
        // A failed first method must start method 2 and close itself.
        first.handleFailure();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TikTokDownloadCloudBypassWebview_method_2.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());
        // Facebook method 2 has no successor, so its failure shows the download-failed toast
        // instead of starting another screen.
        DownloadMethodScreen last = Robolectric.buildActivity(FacebookDownloadCloudBypassWebview_method_2.class).setup().get();
        DownloadMethodScreen.inputUrl = "https://www.facebook.com/watch/1";
        last.handleFailure();
        assertEquals(app.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afterTheLastTikTokMethodTheSitesRequestSavesAndTheLinksPageCountsOnce() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"download_url\":\"https://cdn.test/t.mp4\"}"));
        // sites_api points the fallback request at the mock server, whose one queued reply gives a
        // download link. The property is cleared and the server shut in finally even if an
        // assertion fails.
        System.setProperty("sites_api", server.url("/").toString());
        try {
            // Failure of the last TikTok method sends the link to the fallback request, which
            // saves the file and also opens the link page.
            open(TikTokDownloadCloudBypassWebview_method_7.class).handleFailure();
            DownloadVideosMainTest.await(() -> downloads.getRequestCount() == 1);
            assertTrue(lastSaved().startsWith("Tiktok_"));
        } finally {
            System.clearProperty("sites_api");
            server.shutdown();
        }
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(GetTiktokLinkThroughWebview.class.getName(), page.getComponent().getClassName());
        GetTiktokLinkThroughWebview screen = Robolectric.buildActivity(GetTiktokLinkThroughWebview.class, page).setup().get();
        WebView view = screen.binding.webView;
        // The link page loads the same static inputUrl the methods used.
        assertEquals(DownloadMethodScreen.inputUrl, shadowOf(view).getLastLoadedUrl());
        DownloadVideosMain.progressDialog.show();
        HtmlResultBridge bridge = (HtmlResultBridge) shadowOf(view).getJavascriptInterface("HTMLOUT");
        // Bridge results for pages that are not the link close the screen's progress dialog and
        // the shared one in DownloadVideosMain, with one error toast.
        bridge.showHTML("https://elsewhere.test/", "");
        assertFalse(screen.progressDialog.isShowing());
        assertFalse(DownloadVideosMain.progressDialog.isShowing());
        assertEquals(app.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        // A second result must show no further toast, so the error is reported once.
        bridge.showHTML("https://other.test/", "");
        assertEquals(toasts, ShadowToast.shownToastCount());
        // A null script answer after the link's own page finishes closes the screen.
        shadowOf(view).getWebViewClient().onPageFinished(view, DownloadMethodScreen.inputUrl);
        ((ValueCallback<String>) shadowOf(view).getLastEvaluatedJavascriptCallback()).onReceiveValue(null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void facebookMethod1SavesOnceAndCloses() {
        FacebookDownloadCloudBypassWebview_method_1 screen = open(FacebookDownloadCloudBypassWebview_method_1.class);
        // Facebook method 1 shows its progress dialog once the first poll runs, and a link answer
        // saves the file, hides the dialog and finishes.
        assertTrue(screen.progressDialog.isShowing());
        answer(screen, "https://video.fb.test/v.mp4");
        assertTrue(lastSaved().matches("Facebook_\\d+\\.mp4"));
        assertFalse(screen.progressDialog.isShowing());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void facebookMethod2StopsPollingOnALinkAndSavesIt() {
        DownloadMethodScreen screen = open(FacebookDownloadCloudBypassWebview_method_2.class);
        answer(screen, "https://video.fb.test/v.mp4");
        ValueCallback<?> last = shadowOf(screen.binding.webView).getLastEvaluatedJavascriptCallback();
        // Four seconds pass with no new script evaluation after the link, so polling stopped once
        // a link was found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(last, shadowOf(screen.binding.webView).getLastEvaluatedJavascriptCallback());
        assertTrue(lastSaved().matches("Facebook_\\d+\\.mp4"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theInAppTikTokPageSavesItsVideoOrItsDownload() {
        TikTokDownloadWebview screen = Robolectric.buildActivity(TikTokDownloadWebview.class,
                new Intent(app, TikTokDownloadWebview.class).putExtra("url", "https://www.tiktok.com/@someone/video/1")).setup().get();
        ShadowWebView page = shadowOf(screen.binding.webView);
        // A download the page itself starts is saved as "Tiktok_video_" plus digits.
        page.getDownloadListener().onDownloadStart("https://cdn.test/d.mp4", "agent", "", "video/mp4", 1);
        assertTrue(lastSaved().matches("Tiktok_video_\\d+\\.mp4"));
        page.getWebViewClient().onPageFinished(screen.binding.webView, "https://www.tiktok.com/@someone/video/1");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((ValueCallback<String>) page.getLastEvaluatedJavascriptCallback()).onReceiveValue("https://v16.tiktokcdn.test/v.mp4");
        assertTrue(lastSaved().matches("Tiktok_\\d+\\.mp4"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theTikTokBrowserShowsItsDownloadButtonWhenThePageChanges() throws InterruptedException {
        com.norbelor.socialdownloader.activities.MainActivity main =
                Robolectric.buildActivity(com.norbelor.socialdownloader.activities.MainActivity.class).setup().get();
        main.binding.tiktokBrowser.performClick();
        com.norbelor.socialdownloader.extraFeatures.TikTokWebview browser = Robolectric.buildActivity(
                com.norbelor.socialdownloader.extraFeatures.TikTokWebview.class, shadowOf(app).getNextStartedActivity()).setup().get();
        WebView view = browser.binding.webView;
        shadowOf(view).getWebViewClient().onPageFinished(view, "https://www.tiktok.com/@someone/video/3");
        // Half a second after a page finishes, the browser must have run a script that passes the
        // page to the HTMLOUT bridge.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shadowOf(view).getLastEvaluatedJavascript().contains("HTMLOUT.showHTML"));
        // The bridge is called from another thread, as a page script would call it. The main
        // looper is idled after the join so that work the bridge posted runs before the checks.
        Thread page = new Thread(() -> new webview.JsBridge(browser).showHTML("https://www.tiktok.com/@someone/video/3", "<html>a</html>"));
        page.start();
        page.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.view.View.VISIBLE, browser.binding.mainView.getVisibility());
        assertEquals("<html>a</html>", browser.lastHtml);
    }

    @Test
    public void theEarningPageOpensFromTheMainScreenAndKeepsItsLinksInPlace() {
        com.norbelor.socialdownloader.activities.MainActivity main =
                Robolectric.buildActivity(com.norbelor.socialdownloader.activities.MainActivity.class).setup().get();
        main.binding.earningApp.performClick();
        EarningAppWebviewActivity page = Robolectric.buildActivity(EarningAppWebviewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebView view = page.binding.webView;
        assertEquals(app.getString(R.string.earning_page), shadowOf(view).getLastLoadedUrl());
        // Link clicks return true and load in the same WebView instead of leaving the app;
        // progress 100 then hides mainView.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://earning.example/next"));
        assertEquals("https://earning.example/next", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebChromeClient().onProgressChanged(view, 100);
        assertEquals(android.view.View.GONE, page.binding.mainView.getVisibility());
    }
}
