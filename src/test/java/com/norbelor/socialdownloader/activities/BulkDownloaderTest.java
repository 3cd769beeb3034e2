/*
 * Drives the bulk downloader's search and profile screens under Robolectric against a local
 * MockWebServer, whose address replaces the instagram.url system property. A dispatcher picks one
 * of three mutable responses by request path. Each test therefore sets the search, firstPage and
 * nextPage fields before starting an activity, then polls with await until the background request
 * has been handled. Rows are read only after a forced measure and layout pass, and the download
 * manager shadow records what a tap on a row's download button queued.
 */
package com.norbelor.socialdownloader.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.norbelor.socialdownloader.webservices.DownloadVideosMainTest.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import com.norbelor.socialdownloader.R;

@RunWith(RobolectricTestRunner.class)
public class BulkDownloaderTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets its own server, started
     * by start and shut down by stop.
     */
    final MockWebServer server = new MockWebServer();
    /** Instagram's answer: the search's, the first page's and the page after "c1"'s. */
    MockResponse search, firstPage, nextPage;

    @Before
    public void start() throws Exception {
        // The dispatcher reads the response fields when a request arrives, not when it is
        // registered, so a test may reassign a response between two activity launches, as the
        // failure test does.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Paths under /web/search/topsearch/ get the search answer. Any other path
                // containing c1, the first page's end cursor, gets the next page. Every remaining
                // path, including the first profile request, gets the first page.
                return path.startsWith("/web/search/topsearch/") ? search : path.contains("c1") ? nextPage : firstPage;
            }
        });
        server.start();
        // This is set only after start, because url needs the port the server has bound; stop
        // clears it again.
        System.setProperty("instagram.url", server.url("/").toString());
    }

    @After
    public void stop() throws Exception {
        System.clearProperty("instagram.url");
        server.shutdown();
    }

    /**
     * An off-screen RecyclerView has no child rows until it is laid out. Measuring it to an exact
     * 480 by 2000 box and laying it out binds the first rows. getChildAt counts laid-out children,
     * which match adapter positions only while the list is at its top.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position);
    }

    /**
     * Lets the JSON be written with single quotes inside Java strings. Every apostrophe becomes a
     * double quote, so a body built this way cannot hold a literal apostrophe.
     */
    static MockResponse json(String body) {
        return new MockResponse().setBody(body.replace('\'', '"'));
    }

    /**
     * The progress dialog must be up right after the click, before the request completes. The
     * later awaits wait for it to close.
     */
    InstagramBulkDownloaderSearch search(String query) {
        InstagramBulkDownloaderSearch activity = Robolectric.buildActivity(InstagramBulkDownloaderSearch.class).setup().get();
        activity.binding.searchText.setText(query);
        activity.binding.searchButton.performClick();
        assertTrue(activity.progressDialog.isShowing());
        return activity;
    }

    /**
     * The screen requests the first page while it is being set up, so callers set firstPage before
     * calling this.
     */
    BulkDownloaderProfileActivity profile() {
        return Robolectric.buildActivity(BulkDownloaderProfileActivity.class,
                new Intent().putExtra("userPkId", "7").putExtra("username", "ann")).setup().get();
    }

    @Test
    public void aSearchListsItsUsersAndARowOpensTheProfile() throws Exception {
        // ann has full_name and is_private, while bob has only is_verified, so the two rows show
        // opposite visibilities of the private and verified icons.
        search = json("{'users':[{'user':{'pk':'7','username':'ann','full_name':'Ann A','is_private':true}},"
                + "{'user':{'pk':'8','username':'bob','is_verified':true}}]}");
        InstagramBulkDownloaderSearch activity = search("an b");
        // userAdapter stays null until an answer has been parsed, which is what the wait keys on.
        await(() -> activity.userAdapter != null);
        // The space in "an b" must come through URL encoding intact as a single query parameter.
        assertEquals("an b", server.takeRequest().getRequestUrl().queryParameter("query"));
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(2, activity.userAdapter.getItemCount());
        View ann = row(activity.binding.recyclerView, 0), bob = row(activity.binding.recyclerView, 1);
        assertEquals("ann", ((TextView) ann.findViewById(R.id.row_search_name_textview)).getText().toString());
        assertEquals("Ann A", ((TextView) ann.findViewById(R.id.row_search_detail_textview)).getText().toString());
        assertEquals(View.VISIBLE, ann.findViewById(R.id.row_search_private_imageview).getVisibility());
        assertEquals(View.GONE, ann.findViewById(R.id.row_search_approved_imageview).getVisibility());
        assertEquals(View.GONE, bob.findViewById(R.id.row_search_private_imageview).getVisibility());
        assertEquals(View.VISIBLE, bob.findViewById(R.id.row_search_approved_imageview).getVisibility());
        // Tapping a row starts the profile screen with that row's pk, 7, as the userPkId extra.
        ann.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BulkDownloaderProfileActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("7", opened.getStringExtra("userPkId"));

        // An empty users array still builds an adapter, with zero rows, unlike the unparsable
        // answer in the last test, which leaves it null.
        search = json("{'users':[]}");
        InstagramBulkDownloaderSearch none = search("zz");
        await(() -> none.userAdapter != null);
        assertEquals(0, none.userAdapter.getItemCount());
    }

    @Test
    public void aProfileListsItsPostsPageByPageAndEachIsSaved() throws Exception {
        String media = server.url("/m/").toString();
        // The first page holds two posts: a single video, and a carousel whose children are an
        // image and a video. Its end_cursor c1 routes the next request to nextPage, whose null
        // cursor ends the paging.
        firstPage = json("{'data':{'user':{'edge_owner_to_timeline_media':{'page_info':{'end_cursor':'c1'},'edges':["
                + "{'node':{'is_video':true,'video_url':'" + media + "v.mp4'}},"
                + "{'node':{'display_url':'" + media + "c.jpg','edge_sidecar_to_children':{'edges':["
                + "{'node':{'display_url':'" + media + "p.jpg'}},{'node':{'is_video':true,'video_url':'" + media + "w.mp4'}}]}}}]}}}}");
        nextPage = json("{'data':{'user':{'edge_owner_to_timeline_media':{'page_info':{'end_cursor':null},'edges':["
                + "{'node':{'display_url':'" + media + "q.jpg'}}]}}}}");
        BulkDownloaderProfileActivity activity = profile();
        // the first page ends on the screen, so the page after its end cursor "c1" follows
        await(() -> activity.postList.size() == 3);
        // INSTAGRAM_END_CAROUSEL is static, so it outlives the activity; each profile test checks
        // that it is null after loading.
        assertNull(BulkDownloaderProfileActivity.INSTAGRAM_END_CAROUSEL);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // takeRequest returns the earliest unread request, here the first page. Its variables JSON
        // must name user 7.
        assertTrue(server.takeRequest().getRequestUrl().queryParameter("variables").contains("\"id\":\"7\""));
        assertEquals(3, activity.binding.recyclerView.getAdapter().getItemCount());

        // Row 0 is the video post and row 1 the carousel, in the order of the first page's edges.
        View video = row(activity.binding.recyclerView, 0), carousel = row(activity.binding.recyclerView, 1);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        video.findViewById(R.id.downloadID).performClick();
        carousel.findViewById(R.id.downloadID).performClick();
        // The video's tap queues one file and the carousel's tap queues each of its two children,
        // so 1 + 2 = 3 requests. The carousel's own display_url, c.jpg, is never queued.
        assertEquals(3, downloads.getRequestCount());
        assertTrue(shadowOf(downloads.getRequest(0)).getDestination().getPath().endsWith("InstaStory/videos/v.mp4"));
        // The image child p.jpg is saved under images with a .png name, while videos keep their
        // file name under videos.
        assertTrue(shadowOf(downloads.getRequest(1)).getDestination().getPath().endsWith("InstaStory/images/p.png"));
        assertTrue(shadowOf(downloads.getRequest(2)).getDestination().getPath().endsWith("InstaStory/videos/w.mp4"));
        // Tapping the post area rather than its download button starts a player with the full
        // video URL as videourl.
        video.findViewById(R.id.relativinstastoryplace).performClick();
        assertEquals(media + "v.mp4", shadowOf(activity).getNextStartedActivity().getStringExtra("videourl"));
    }

    @Test
    public void anAnswerThatDoesNotParseAndAFailedRequestEndTheWait() throws Exception {
        // An HTML body does not parse as JSON. The search must still close its dialog and leave
        // userAdapter null.
        search = json("<html>");
        InstagramBulkDownloaderSearch searching = search("ann");
        await(() -> !searching.progressDialog.isShowing());
        assertNull(searching.userAdapter);

        // The same holds for the profile screen: the progress bar hides, no post is listed and the
        // static marker stays null.
        firstPage = json("<html>");
        BulkDownloaderProfileActivity unparsed = profile();
        await(() -> unparsed.binding.progressBar.getVisibility() == View.GONE);
        assertTrue(unparsed.postList.isEmpty());
        assertNull(BulkDownloaderProfileActivity.INSTAGRAM_END_CAROUSEL);

        // DISCONNECT_AT_START drops the connection before any reply, so the request itself fails
        // instead of its parsing.
        firstPage = new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
        BulkDownloaderProfileActivity failed = profile();
        await(() -> failed.binding.progressBar.getVisibility() == View.GONE);
        assertTrue(failed.postList.isEmpty());
    }
}
