/*
 * Robolectric tests for the download tab of the status screen, run against a MockWebServer whose
 * dispatcher answers each request path from the answers map and returns 404 for any other path.
 * The instagram.url and facebook.url system properties hold the server's base URL while a test
 * runs. Setup reaches the screen through MainActivity's downloads button, so the screen gets the
 * intent MainActivity builds. Downloads are checked through ShadowDownloadManager. A login is made
 * by saving stored preferences, and background work is waited on with the polling await from
 * DownloadVideosMainTest.
 */
package com.norbelor.socialdownloader.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.norbelor.socialdownloader.webservices.DownloadVideosMainTest.await;

import android.Manifest;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.activities.StatusSaverActivity;
import com.norbelor.socialdownloader.facebookstorysaver.fbutils.LoginWithFB;
import com.norbelor.socialdownloader.models.instawithlogin.ModelInstagramPref;
import com.norbelor.socialdownloader.models.storymodels.ModelUsrTray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import app.ads.InstagramPrefLoader;
import app.gallery.UserTrayAdapter;
import u.WebChromeHandler;

@RunWith(RobolectricTestRunner.class)
public class DownloadMainFragmentTest {
    /**
     * A photo post with two display resources; the tests expect the last one, b.jpg, to be
     * downloaded.
     */
    static final String PHOTO = "{\"graphql\":{\"shortcode_media\":{\"is_video\":false,\"display_resources\":[{\"src\":\"http://cdn/a.jpg\"},{\"src\":\"http://cdn/b.jpg\"}]}}}";
    /**
     * An items reply whose single entry has media type 2 and one video version; it is only served
     * after a login.
     */
    static final String ITEMS = "{\"items\":[{\"code\":\"X\",\"title\":\"t\",\"media_type\":2,\"video_versions\":[{\"url\":\"http://cdn/v.mp4\"}]}]}";
    /**
     * Started in start and shut down in stop, so each test gets a fresh server and its own request
     * count.
     */
    final MockWebServer server = new MockWebServer();
    /**
     * Tests change entries between steps; the dispatcher reads the map on each request, so a later
     * paste of the same link can get a different body.
     */
    final Map<String, String> answers = new HashMap<>();
    StatusSaverActivity activity;
    DownloadMainFragment fragment;
    ShadowDownloadManager downloads;

    @Before
    public void start() throws Exception {
        // The permission is granted before any screen is built, so the screens see it from their
        // first check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // encodedPath leaves out the query string, so a reels_media request carrying
                // reel_ids=11 is still answered from the plain reels_media key.
                String body = answers.get(request.getRequestUrl().encodedPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
        // Set before MainActivity is built and cleared in stop, so no other test class sees the
        // mock server's address.
        System.setProperty("instagram.url", server.url("/").toString());
        System.setProperty("facebook.url", server.url("/").toString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The downloads button starts the status screen, and the next line builds that screen from
        // the exact intent MainActivity started.
        main.binding.downloads.performClick();
        activity = Robolectric.buildActivity(StatusSaverActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The first fragment in the manager is taken to be the download page that this entry point
        // opens.
        fragment = (DownloadMainFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // The shadow records every DownloadManager enqueue, so tests count requests and read their
        // URIs and destinations without any real download.
        downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("instagram.url");
        System.clearProperty("facebook.url");
        server.shutdown();
    }

    void paste(String link) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", link));
        // The link goes on the clipboard as plain text with an empty label; the paste button is
        // what reads it and starts the fetch.
        fragment.binding.pasteButton.performClick();
    }

    void login() {
        // Saves user id "7" and session "s"; the logged-in request must then carry the cookie
        // "ds_user_id=7; sessionid=s".
        new InstagramPrefLoader(activity).save(new ModelInstagramPref("7", "s"));
    }

    /** The login prompt came up, and the loading view and the progress dialog went away. */
    void awaitLoginPrompt(View loading) throws InterruptedException {
        // Passes only once the newest dialog is an AlertDialog that is showing. By then the given
        // loading view must be gone and the link-progress dialog hidden, so a failure leaves no
        // spinner behind.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, loading.getVisibility());
        assertTrue(!fragment.progressDralogGenaratinglink.isShowing());
    }

    @Test
    public void pastedLinkIsSavedWithAndWithoutLogin() throws Exception {
        // Without a login the photo reply yields one download, the last display resource.
        answers.put("/p/ABC/", PHOTO);
        paste("https://www.instagram.com/p/ABC/");
        await(() -> downloads.getRequestCount() == 1);
        assertTrue(shadowOf(downloads.getRequest(0)).getUri().toString().endsWith("/b.jpg"));
        // The download request can come before the loading view is hidden, so that is awaited
        // separately.
        await(() -> fragment.binding.loadingView.getVisibility() == View.GONE);

        // After login the same path answers with the items reply, so the second download comes
        // from the logged-in branch.
        answers.put("/p/ABC/", ITEMS);
        login();
        paste("https://www.instagram.com/p/ABC/");
        await(() -> downloads.getRequestCount() == 2);
        // lastRequest drains every recorded request, so this reads the header of the newest one.
        assertEquals("ds_user_id=7; sessionid=s", lastRequest().getHeader("Cookie"));
        // the saved post ends the loading
        await(() -> fragment.binding.loadingView.getVisibility() == View.GONE && !fragment.progressDralogGenaratinglink.isShowing());
    }

    @Test
    public void loginPromptOfADetachedScreenIsSkipped() {
        // The fragment is removed first, so the runnable's login prompt meets a detached fragment;
        // no AlertDialog may appear.
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        new app.download.callbacks.DownloadActionRunnable(fragment, 11).run();
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof AlertDialog));
    }

    @Test
    public void refusedPostEndsInTheLoginPrompt() throws Exception {
        // No answer is set for this post, so every request gets a 404. Two requests reach the
        // server before the prompt, and after the login two more make a total of 4.
        paste("https://www.instagram.com/p/GONE/");
        awaitLoginPrompt(fragment.binding.loadingView);
        assertEquals(2, server.getRequestCount());
        ShadowDialog.getLatestDialog().dismiss();

        login();
        paste("https://www.instagram.com/p/GONE/");
        awaitLoginPrompt(fragment.binding.loadingView);
        assertEquals(4, server.getRequestCount());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's action runs through the main looper, so it is idled before the started
        // intent is read. The login activity is checked by class name string.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("com.norbelor.socialdownloader.activities.InstagramLoginActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRetryThatFailsClosesTheProgress() {
        // The progress dialog is shown by hand so the test can see the failing task close it.
        fragment.progressDralogGenaratinglink.show();
        // Port 1 on the loopback address refuses the connection, so the task fails; run runs it on
        // the test thread, and the idle runs whatever it posted back to the main looper.
        new app.callbacks.MediaDownloadTask("http://127.0.0.1:1/p/X/", 0, fragment, 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!fragment.progressDralogGenaratinglink.isShowing());
    }

    @Test
    public void typedLinkIsSavedOrEndsInTheLoginPrompt() throws Exception {
        answers.put("/p/ABC/", PHOTO);
        // A link typed into the edit box and sent with the download button uses animationView as
        // its loading view instead of loadingView.
        fragment.binding.linkEdit.setText("https://www.instagram.com/p/ABC/");
        fragment.binding.downloadButton.performClick();
        await(() -> downloads.getRequestCount() == 1);
        await(() -> fragment.binding.animationView.getVisibility() == View.GONE);

        fragment.binding.linkEdit.setText("https://www.instagram.com/p/GONE/");
        fragment.binding.downloadButton.performClick();
        awaitLoginPrompt(fragment.binding.animationView);
        // The missing post also leaves the generic error toast next to the login prompt.
        assertEquals(activity.getString(R.string.somthing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void instagramStoriesOfATrayUser() throws Exception {
        login();
        // Ann's entry names its account under "user" and Bob's under "owner"; both rows must
        // appear, and Bob's must show "bob", so either key supplies the name.
        answers.put("/api/v1/feed/reels_tray/", "{\"tray\":[{\"id\":\"11\",\"media_count\":1,\"user\":{\"username\":\"ann\",\"full_name\":\"Ann A\"}},"
                + "{\"id\":\"12\",\"media_count\":1,\"owner\":{\"username\":\"bob\"}}]}");
        answers.put("/api/v1/feed/reels_media/", "{\"reels_media\":[{\"user\":{\"username\":\"ann\"},\"items\":["
                + "{\"video_versions\":[{\"url\":\"http://cdn/s.mp4\"}]},{\"image_versions2\":{\"candidates\":[{\"url\":\"http://cdn/s.jpg\"}]}}]}]}");
        fragment.loadInstagramTray();
        await(() -> fragment.storyUsersListAdapter.getItemCount() == 2);
        // Robolectric does no layout pass by itself. Measuring and laying out the list at 500 by
        // 500 creates the row views that getChildAt reads.
        fragment.binding.usersRecyclerView.measure(0, 0);
        fragment.binding.usersRecyclerView.layout(0, 0, 500, 500);
        View second = fragment.binding.usersRecyclerView.getChildAt(1);
        assertEquals("bob", ((android.widget.TextView) second.findViewById(R.id.usernameText)).getText().toString());

        // The query filters the shown users: "zz" matches none, "ann" matches one, and closing the
        // search restores both.
        fragment.binding.searchView.setQuery("zz", false);
        await(() -> fragment.storyUsersListAdapter.getItemCount() == 0);
        fragment.binding.searchView.setQuery("ann", false);
        await(() -> fragment.storyUsersListAdapter.getItemCount() == 1);
        new app.download.callbacks.SearchQueryListener(fragment).onClose();
        await(() -> fragment.storyUsersListAdapter.getItemCount() == 2);

        // Tapping Ann's row (tray id 11) asks for her reel with reel_ids=11. Its reply of one
        // video and one image gives a story adapter of 2 items on a three-column grid and hides
        // the progress bar.
        fragment.binding.usersRecyclerView.getChildAt(0).performClick();
        await(() -> fragment.fbstory_adapter != null && fragment.fbstory_adapter.getItemCount() == 2);
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) fragment.binding.recyclerView.getLayoutManager()).getSpanCount());
        assertEquals("/api/v1/feed/reels_media/?reel_ids=11", lastRequest().getPath());
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());

        // a user with no media, bound into bob's row, leaves nothing of bob
        ArrayList none = new Gson().fromJson("[{\"id\":\"13\",\"media_count\":0,\"user\":{\"username\":\"cid\"}}]",
                new TypeToken<ArrayList<ModelUsrTray>>() {}.getType());
        // A fresh adapter over a one-user list is bound into Bob's old view holder, as a recycled
        // row would be. Since the user has no media, the name must be emptied and the click
        // listener removed.
        new UserTrayAdapter(activity, none, fragment).onBindViewHolder(fragment.binding.usersRecyclerView.getChildViewHolder(second), 0);
        assertEquals("", ((android.widget.TextView) second.findViewById(R.id.usernameText)).getText().toString());
        assertTrue(!second.hasOnClickListeners());
    }

    RecordedRequest lastRequest() throws InterruptedException {
        // takeRequest with a zero timeout returns null once the queue is empty, so the loop
        // consumes every recorded request and keeps the newest. It returns null if none arrived,
        // and later calls see only newer requests.
        RecordedRequest last = null;
        for (RecordedRequest r; (r = server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
            last = r;
        }
        return last;
    }

    @Test
    public void storyReplyThatDoesNotParse() throws Exception {
        login();
        // The reel reply is a status-only object with no reels to read, so loading Ann's stories
        // must fail.
        answers.put("/api/v1/feed/reels_tray/", "{\"tray\":[{\"id\":\"11\",\"media_count\":1,\"user\":{\"username\":\"ann\"}}]}");
        answers.put("/api/v1/feed/reels_media/", "{\"status\":\"fail\"}");
        fragment.loadInstagramTray();
        await(() -> fragment.storyUsersListAdapter.getItemCount() == 1);
        // The bar is forced visible first so the test can see the failure path hide it again after
        // the toast.
        fragment.binding.progressBar.setVisibility(View.VISIBLE);
        fragment.onclickUserStoryListeItem(0, (com.norbelor.socialdownloader.models.storymodels.ModelUsrTray) fragment.storyUsersListAdapter.users.get(0));
        await(() -> "Failed to load stories".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());
    }

    @Test
    public void facebookStoriesAfterTheWebLogin() throws Exception {
        LoginWithFB login = Robolectric.buildActivity(LoginWithFB.class).setup().get();
        // Progress 100 swaps the login page's loading view for its content.
        new WebChromeHandler(login).onProgressChanged(null, 100);
        assertEquals(View.VISIBLE, login.contentView.getVisibility());
        assertEquals(View.GONE, login.loadingView.getVisibility());
        // With the c_user cookie set for the server's URL, finishing a page load there must close
        // the login screen.
        CookieManager.getInstance().setCookie(server.url("/").toString(), "c_user=1");
        WebView page = login.findViewById(R.id.webView);
        shadowOf(page).getWebViewClient().onPageFinished(page, server.url("/").toString());
        assertTrue(login.isFinishing());

        // Buckets for owner 1 ("Me") and owner 2 ("Friend"). The viewer's own id in the reply is
        // 1, and only Friend's story is kept, so the list holds one entry.
        answers.put("/api/graphql/", "{\"data\":{\"me\":{\"name\":\"Me\",\"id\":\"1\",\"profile_picture\":{\"uri\":\"p\"},\"unified_stories_buckets\":{\"edges\":["
                + bucket("1", "Me", "http://cdn/mine.jpg") + "," + bucket("2", "Friend", "http://cdn/f.mp4") + "]}}}}");
        fragment.loadFacebookStories();
        await(() -> fragment.fbstory_adapter != null);
        assertEquals(1, fragment.getFbstorieslist().size());
        assertEquals("Friend", ((com.norbelor.socialdownloader.models.WAStoryModel) fragment.getFbstorieslist().get(0)).getName());
        assertEquals(View.GONE, fragment.binding.progressBar.getVisibility());

        // The adapter is cleared and the reply carries no data. The bar must still be hidden, and
        // the adapter must stay null, so no story list was built.
        fragment.fbstory_adapter = null;
        answers.put("/api/graphql/", "{\"data\":{}}");
        fragment.binding.progressBar.setVisibility(View.VISIBLE);
        fragment.loadFacebookStories();
        await(() -> fragment.binding.progressBar.getVisibility() == View.GONE);
        assertEquals(null, fragment.fbstory_adapter);
    }

    static String bucket(String id, String name, String url) {
        // Builds one story-bucket edge; a link ending in .mp4 goes under playable_url, any other
        // under image.uri.
        return "{\"node\":{\"owner\":{\"id\":\"" + id + "\",\"name\":\"" + name + "\"},\"unified_stories\":{\"edges\":[{\"node\":{\"attachments\":[{\"media\":"
                + (url.endsWith(".mp4") ? "{\"playable_url\":\"" + url + "\"}" : "{\"image\":{\"uri\":\"" + url + "\"}}") + "}]}}]}}}";
    }
}
