/*
 * Checks DownloadClickListener.chooseFormat: it shows DownloadVideosMain's static dialog with a
 * button per format, and clicking one queues a DownloadManager request and closes the choice. Two
 * rounds check that reopening the choice starts from an emptied container.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.norbelor.socialdownloader.webservices.DownloadVideosMain;

import java.util.Arrays;

import media.VideoSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public class DownloadClickListenerTest {
    /**
     * Builds a VideoSource with only a label and a URL set.
     */
    static VideoSource format(String label, String url) {
        VideoSource format = new VideoSource();
        format.label = label;
        format.url = url;
        return format;
    }

    @Test
    public void theChosenFormatIsSavedAndTheChoiceCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Round i clicks button 1 + i, so round 0 saves the video format and round 1 the audio
        // one.
        for (int i = 0; i < 2; i++) {
            DownloadClickListener.chooseFormat(activity, "clip", Arrays.asList(
                    format("video/mp4", "https://cdn.test/720.mp4"), format("audio/mp4", "https://cdn.test/a.m4a")));
            assertTrue(DownloadVideosMain.dialog.isShowing());
            // The container holds one child while the format buttons follow it in the same parent
            // list.
            assertEquals(1, DownloadVideosMain.videoContainer.getChildCount());
            LinearLayout list = (LinearLayout) DownloadVideosMain.videoContainer.getParent();
            ((Button) list.getChildAt(1 + i)).performClick();
            // The click must empty the container and close the dialog, so the next round again
            // finds exactly one child.
            assertEquals(0, DownloadVideosMain.videoContainer.getChildCount());
            assertFalse(DownloadVideosMain.dialog.isShowing());
        }
        // The path comes from the title and the label: title clip with label video/mp4 ends in
        // clip_video/mp4.mp4 under videos, while audio/mp4 ends in clip_audio/mp4.mp3 under
        // audios.
        assertTrue(shadowOf(downloads.getRequest(0)).getDestination().getPath().endsWith("/InstaStory/videos/clip_video/mp4.mp4"));
        assertEquals("https://cdn.test/a.m4a", shadowOf(downloads.getRequest(1)).getUri().toString());
        assertTrue(shadowOf(downloads.getRequest(1)).getDestination().getPath().endsWith("/InstaStory/audios/clip_audio/mp4.mp3"));
    }
}
