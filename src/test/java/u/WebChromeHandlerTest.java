/*
 * Checks how WebChromeHandler reacts to console messages. A plain message leaves the page as it
 * is. An uncaught error reloads the page and puts the request's listener back into
 * AppUtils.sourceManager. "sources is not defined" blanks the page and fails the listener at once.
 * The second test drives the client that loadDownloadPage installs: three errors each reload the
 * page, and the fourth blanks it and calls onLoadFailed.
 */
package u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.ConsoleMessage;

import app.download.Downloader;

import app.download.DownloadBypassDelegate;
import host.LoadRequest;
import playlist.SourcesRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import AllaRex.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class WebChromeHandlerTest {
    /**
     * Every message has ERROR level and the page URL, so only the text decides which branch runs.
     */
    static ConsoleMessage console(String text) {
        return new ConsoleMessage(text, "https://page.test/v", 1, ConsoleMessage.MessageLevel.ERROR);
    }

    @Test
    public void theConsoleFailsOnMissingSourcesAndRetriesOnErrors() {
        SourcesRecorder sources = new SourcesRecorder();
        AppUtils.webView = null;
        Downloader.loadDownloadPage(RuntimeEnvironment.getApplication(), "https://page.test/v", sources);
        // The handler gets its own DownloadBypassDelegate around a LoadRequest for the same URL
        // and listener as the load above.
        WebChromeHandler handler = new WebChromeHandler(new DownloadBypassDelegate(
                new LoadRequest(RuntimeEnvironment.getApplication(), "https://page.test/v", sources), 13));
        handler.onConsoleMessage(console("loading"));
        assertEquals("https://page.test/v", shadowOf(AppUtils.webView).getLastLoadedUrl());
        // Nulled so that the assertion after the error proves the reload restored the request's
        // listener.
        AppUtils.sourceManager = null;
        handler.onConsoleMessage(console("Uncaught TypeError: x is null"));
        assertEquals("https://page.test/v", shadowOf(AppUtils.webView).getLastLoadedUrl());
        assertEquals(sources, AppUtils.sourceManager);
        assertFalse(sources.failed);
        // Missing sources end the load at once, without a reload.
        handler.onConsoleMessage(console("Uncaught ReferenceError: sources is not defined"));
        assertEquals("about:blank", shadowOf(AppUtils.webView).getLastLoadedUrl());
        assertTrue(sources.failed);
    }

    @Test
    public void aPageThatKeepsFailingEndsAfterThreeRetries() {
        SourcesRecorder sources = new SourcesRecorder();
        AppUtils.webView = null;
        Downloader.loadDownloadPage(RuntimeEnvironment.getApplication(), "https://page.test/v", sources);
        // Each of the first three errors reloads the page, and the listener has not failed.
        for (int i = 0; i < 3; i++) {
            shadowOf(AppUtils.webView).getWebChromeClient().onConsoleMessage(console("Uncaught TypeError: x is null"));
            assertEquals("https://page.test/v", shadowOf(AppUtils.webView).getLastLoadedUrl());
        }
        assertFalse(sources.failed);
        // The fourth error goes past the retries, so the page is blanked and the listener fails.
        shadowOf(AppUtils.webView).getWebChromeClient().onConsoleMessage(console("Uncaught TypeError: x is null"));
        assertEquals("about:blank", shadowOf(AppUtils.webView).getLastLoadedUrl());
        assertTrue(sources.failed);
    }
}
