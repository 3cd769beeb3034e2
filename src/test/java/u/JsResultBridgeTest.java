/*
 * Follows sources from a WebView page's JavaScript interfaces to a PlaylistManager listener.
 * Downloader.loadDownloadPage puts its WebView in AppUtils.webView and registers the
 * JsResultBridge and JsBridge interfaces. Their JSON arrays of file and label objects become
 * VideoSource entries, which reach the listener once the main looper is idled. An error() call
 * instead reaches onLoadFailed through AppUtils.sourceManager.
 */
package u;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import app.download.Downloader;

import media.VideoSource;
import playlist.SourcesRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import AllaRex.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class JsResultBridgeTest {
    /**
     * Runs the deliveries the bridges post to the main looper.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePagesSourcesReachTheListener() {
        SourcesRecorder sources = new SourcesRecorder();
        // Reset so that the AppUtils.webView read below is the one set by this load.
        AppUtils.webView = null;
        Downloader.loadDownloadPage(RuntimeEnvironment.getApplication(), "https://page.test/v", sources);
        WebView page = AppUtils.webView;
        assertEquals("https://page.test/v", shadowOf(page).getLastLoadedUrl());
        ((JsResultBridge) shadowOf(page).getJavascriptInterface("JsResultBridge"))
                .result("[{\"file\":\"https://cdn.test/720.mp4\",\"label\":\"720p\"},{\"file\":\"https://cdn.test/360.mp4\",\"label\":\"360p\"}]");
        idle();
        // After a result the page is switched to about:blank. Two sources set the choice flag.
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
        assertTrue(sources.choice);
        assertEquals(2, sources.sources.size());
        VideoSource second = (VideoSource) sources.sources.get(1);
        assertEquals("360p", second.label);
        assertEquals("https://cdn.test/360.mp4", second.url);
        ((JsBridge) shadowOf(page).getJavascriptInterface("JsBridge")).fuck("[{\"file\":\"https://cdn.test/a.m4a\",\"label\":\"audio/mp4\"}]");
        idle();
        assertEquals("audio/mp4", ((VideoSource) sources.sources.get(0)).label);
    }

    @Test
    public void aMalformedAnswerGivesNoSourcesAndAnErrorFails() {
        SourcesRecorder sources = new SourcesRecorder();
        // Set directly, without loading a page, because a bare JsResultBridge delivers to
        // AppUtils.sourceManager.
        AppUtils.sourceManager = sources;
        // The entry with no file is dropped, leaving one source and no failure.
        new JsResultBridge().result("[{\"file\":\"https://cdn.test/1.mp4\",\"label\":\"1080p\"},{\"label\":\"no file\"}]");
        idle();
        assertEquals(1, sources.sources.size());
        assertFalse(sources.failed);
        // error() ends in onLoadFailed, which marks failure and empties the sources.
        new JsResultBridge().error();
        idle();
        assertTrue(sources.failed);
        assertTrue(sources.sources.isEmpty());
    }
}
