/*
 * Tests DownloadFragment. show attaches it to a bare FragmentActivity. The second test follows a
 * link from MainActivity.processLink to StatusSaverActivity's third page, loads it from a
 * MockWebServer, refreshes it, then starts a download and a permission request.
 */
package app.download2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.activities.StatusSaverActivity;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloadFragmentTest {
    /**
     * commitNow attaches the fragment at once, so its views exist when show returns. Null
     * arguments mean the fragment has no URL.
     */
    static DownloadFragment show(Bundle args) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DownloadFragment fragment = new DownloadFragment();
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void refreshWithoutUrlLoadsNothing() {
        DownloadFragment fragment = show(null);
        // With no URL, refresh hides the loading view and stops the spinner right away.
        new SwipeRefresher(fragment, true).onRefresh();
        assertEquals(View.GONE, fragment.loadingView.getVisibility());
        assertFalse(fragment.swipeRefresh.isRefreshing());
    }

    @Test
    public void aLinkOfNoSiteOpensItsPageWhoseRefreshStopsAfterTwoSecondsAndActionsRun() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two responses are queued: one for the first load and one for the refresh.
        server.enqueue(new MockResponse().setBody("page"));
        server.enqueue(new MockResponse().setBody("page"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The mock server's local host matches no supported site, so the link opens
        // StatusSaverActivity on page index 2.
        main.processLink(server.url("/clip.mp4").toString());
        StatusSaverActivity screen = Robolectric.buildActivity(StatusSaverActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, screen.viewPager.getCurrentItem());
        // This is the tag FragmentPagerAdapter gives its pages: "android:switcher:" plus the pager
        // id and the position.
        DownloadFragment fragment = (DownloadFragment) screen.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":2");
        assertEquals(server.url("/").host(), fragment.getSource());
        // The page loads off the main thread, so the loop idles the main looper and polls up to
        // 150 times at 100 ms, about 15 seconds.
        for (int i = 0; i < 150 && fragment.getCachedData() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertEquals("page", fragment.getCachedData());
        assertEquals(View.GONE, fragment.emptyView.getVisibility());

        new SwipeRefresher(fragment, true).onRefresh();
        assertEquals(View.VISIBLE, fragment.loadingView.getVisibility());
        assertTrue(fragment.swipeRefresh.isRefreshing());
        // Two seconds of looper time stop the refresh spinner and show the refre toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(fragment.swipeRefresh.isRefreshing());
        assertEquals(fragment.getString(R.string.refre), ShadowToast.getTextOfLatestToast());
        // The server is shut down first, so the actions below use the already loaded page.
        server.shutdown();

        fragment.getView().findViewById(R.id.primaryAction).performClick();
        DownloadManager manager = (DownloadManager) fragment.context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The primary action enqueues exactly one download.
        assertEquals(1, shadowOf(manager).getRequestCount());
        // The dialog listener with mode 0 asks for a permission using request code 123.
        new StoragePermissionListener(fragment, 0).onClick(null, 0);
        assertEquals(123, shadowOf(fragment.context).getLastRequestedPermission().requestCode);
    }
}
