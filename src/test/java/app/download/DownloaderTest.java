/*
 * Tests Downloader.download and the AppHelper helpers against Robolectric's DownloadManager and
 * Toast shadows. download enqueues a request whose folder under Download/InstaStory depends on the
 * extension, then shows a start toast, or an error toast when the link is refused. AppHelper
 * derives file names from media URLs, removes repeats in order and makes random numeric ids.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import app.util.AppHelper;
import android.app.DownloadManager;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records each enqueued request, so savedPath reads destinations by index in call
     * order.
     */
    final ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));

    String savedPath(int index) {
        return shadowOf(downloads.getRequest(index)).getDestination().getPath();
    }

    @Test
    public void eachKindOfFileGoesToItsFolder() {
        Downloader.download(app, "https://cdn.test/v/clip.mp4", "clip", ".mp4");
        Downloader.download(app, "https://cdn.test/p/pic.png", "pic", ".png");
        Downloader.download(app, "https://cdn.test/p/pic.jpg", "pic2", ".jpg");
        // This URL has no extension, yet the file lands in audios as song.mp3. The folder and the
        // suffix come from the extension argument.
        Downloader.download(app, "http://cdn.test/a/song", "song", ".mp3");
        assertTrue(savedPath(0).endsWith("/Download/InstaStory/videos/clip.mp4"));
        assertTrue(savedPath(1).endsWith("/Download/InstaStory/images/pic.png"));
        assertTrue(savedPath(2).endsWith("/Download/InstaStory/images/pic2.jpg"));
        assertTrue(savedPath(3).endsWith("/Download/InstaStory/audios/song.mp3"));
        // Toasts are posted to the main looper, so it is idled before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(com.norbelor.socialdownloader.R.string.don_start), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aLinkDownloadManagerRefusesOnlyTellsTheUser() {
        // DownloadManager.Request accepts only http and https URIs, so the empty and ftp links
        // enqueue nothing and end in the error toast instead of a crash.
        Downloader.download(app, "", "clip", ".mp4");
        Downloader.download(app, "ftp://cdn.test/clip.mp4", "clip", ".mp4");
        assertEquals(0, downloads.getRequestCount());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(com.norbelor.socialdownloader.R.string.error_occ), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void namesComeFromTheMediaUrl() {
        // The name is the last path segment without its extension, and the query is ignored. A URL
        // with no path gets an all-digit name.
        assertEquals("abc_n", AppHelper.videoName("https://cdn.test/v/t1/abc_n.mp4?stp=dst&_nc=1"));
        assertEquals("pic", AppHelper.photoName("https://cdn.test/p/pic.jpg"));
        assertEquals("shot", AppHelper.photoName("https://cdn.test/p/shot.png"));
        assertTrue(AppHelper.videoName("https://cdn.test").matches("\\d+"));
    }

    @Test
    public void repeatedLinksKeepTheirFirstPlace() {
        // Repeats are removed while each item keeps the place of its first occurrence.
        assertEquals(Arrays.asList("b", "a", "c"), AppHelper.withoutRepeats(new ArrayList<>(Arrays.asList("b", "a", "b", "c", "a"))));
    }

    @Test
    public void idsHaveTheAskedDigitsAndPremiumStartsOff() {
        // The id is random, so the digit count is checked over 50 draws.
        for (int i = 0; i < 50; i++) {
            assertEquals(5, String.valueOf(AppHelper.randomNumber(5)).length());
        }
        assertFalse(AppHelper.NuE);
    }
}
