/*
 * Checks DialogDismissListener kind 2 against a MockWebServer that answers the sites API through
 * the sites_api system property. The test first lets DownloadVideosMain.start finish one request
 * so its progress dialog closes, then clicks the listener and expects its dialog closed, the
 * progress shown again and a second request for the same page.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.norbelor.socialdownloader.webservices.DownloadVideosMain;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogDismissListenerTest {
    @Test
    public void theDefaultModeClosesTheDialogAndAsksTheSiteAgain() throws Exception {
        MockWebServer server = new MockWebServer();
        // Two empty JSON answers: one for the first start and one for the repeat request.
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        server.start();
        // The property is cleared in finally so later tests do not reach this server.
        System.setProperty("sites_api", server.url("/").toString());
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            DownloadVideosMain.start(activity, "https://vlipsy.com/vlip/1");
            // Blocks until the first request arrives, so the loop below only waits for its answer
            // to be handled.
            server.takeRequest();
            // Polls at most 1500 times with 10 ms sleeps, about 15 seconds, idling the main looper
            // each time so posted UI work runs, until the progress dialog closes.
            for (int i = 0; i < 1500 && DownloadVideosMain.progressDialog.isShowing(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(DownloadVideosMain.progressDialog.isShowing());
            Dialog dialog = new Dialog(activity);
            dialog.show();
            new DialogDismissListener(dialog, 2).onClick(null);
            assertFalse(dialog.isShowing());
            assertTrue(DownloadVideosMain.progressDialog.isShowing());
            // The repeat request names the same page, URL-encoded in the url query parameter.
            assertEquals("/vlipsy?url=https%3A%2F%2Fvlipsy.com%2Fvlip%2F1", server.takeRequest().getPath());
            // Runs UI work queued by the second answer before the server shuts down.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.clearProperty("sites_api");
            server.shutdown();
        }
    }
}
