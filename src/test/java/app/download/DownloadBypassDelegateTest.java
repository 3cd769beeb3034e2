/*
 * Tests DownloadBypassDelegate, one class whose behaviour is set by an int mode or fixed by which
 * constructor is used. The tests cover wrapping a bitmap as a drawable, naming a fragment in
 * toString, building pool, set and load-task hosts, forwarding calls to an activity, and parsing
 * quality maps, format lists and subtitle JSON. Each test builds a fresh delegate. The parsing
 * tests read their results back through a SourcesRecorder's sources, choice and failed fields, and
 * labels() flattens the sources into "label=url" pairs.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.facebook.ads.AudienceNetworkActivity;

import config.CircleConfig;
import host.LoadRequest;
import input.ButtonCodes;
import lifecycle.FragmentRecord;
import lifecycle.FragmentState;
import loading.LoadTask;
import options.TransformOptions;
import pool.ResourcePool;
import scheduling.TaskScheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

import media.VideoSource;
import playlist.SourcesRecorder;
import task.FormatTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadBypassDelegateTest {
    @Test
    public void transformTurnsABitmapIntoADrawableOverResources() {
        // A tiny 4x3 bitmap is enough, because assertSame checks identity: the drawable must hold
        // this very Bitmap instance.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        DownloadBypassDelegate delegate = new DownloadBypassDelegate(RuntimeEnvironment.getApplication().getResources());
        ButtonCodes drawable = delegate.transform(() -> bitmap, new TransformOptions());
        assertSame(bitmap, ((BitmapDrawable) drawable.get()).getBitmap());
        // A null bitmap source gives a null result instead of an exception.
        assertNull(delegate.transform(null, new TransformOptions()));
    }

    @Test
    public void fragmentModesNameTheirFragment() {
        FragmentState state = new FragmentState();
        FragmentRecord record = new FragmentRecord();
        // Modes 1 and 2 end toString with "{fragment=" plus the fragment's own toString. Mode 3
        // with the same state leaves the suffix out, so the suffix depends on the mode and not on
        // the argument type.
        assertTrue(new DownloadBypassDelegate(state, 1).toString().endsWith("{fragment=" + state + "}"));
        assertTrue(new DownloadBypassDelegate(record, 2).toString().endsWith("{fragment=" + record + "}"));
        assertFalse(new DownloadBypassDelegate(state, 3).toString().contains("{fragment="));
    }

    @Test
    public void poolConstructorsGiveMode15WithTheDefaultPoolExcept16() {
        // Both the no-argument constructor and the int constructor with 3 give mode 15 and a
        // ResourcePool on TaskScheduler.DEFAULT; 16 is the value shown to differ.
        for (DownloadBypassDelegate delegate : new DownloadBypassDelegate[]{new DownloadBypassDelegate(), new DownloadBypassDelegate(3)}) {
            assertEquals(15, delegate.mode);
            assertSame(TaskScheduler.DEFAULT, ((ResourcePool) delegate.host).scheduler);
        }
        DownloadBypassDelegate routes = new DownloadBypassDelegate(16);
        assertEquals(16, routes.mode);
        // Mode 16 holds an empty LinkedHashSet as its host instead of a pool.
        assertTrue(((LinkedHashSet) routes.host).isEmpty());
    }

    @Test
    public void loadModeOwnsATaskOfConfigAndRequest() {
        CircleConfig config = new CircleConfig();
        LoadRequest request = new LoadRequest(RuntimeEnvironment.getApplication(), "https://example.org/v", null);
        DownloadBypassDelegate delegate = new DownloadBypassDelegate(config, request);
        // The config/request constructor fixes mode 12 and wraps both arguments, by identity, in a
        // LoadTask host.
        assertEquals(12, delegate.mode);
        assertSame(config, ((LoadTask) delegate.host).config);
        assertSame(request, ((LoadTask) delegate.host).request);
    }

    @Test
    public void activityApiCallsReachTheAdActivity() {
        // Robolectric creates a real activity, so the effect of finish can be seen through
        // isFinishing.
        AudienceNetworkActivity activity = Robolectric.buildActivity(AudienceNetworkActivity.class).create().get();
        DownloadBypassDelegate api = new DownloadBypassDelegate(activity, 0);
        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN at (1,1) is forwarded and reported as not handled. The activity
        // stays open until finish(0) is called.
        assertFalse(api.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertFalse(activity.isFinishing());
        api.finish(0);
        assertTrue(activity.isFinishing());
    }

    /**
     * Joins each recorded source as "label=url" with a space between pairs and trims the trailing
     * space. The order follows sources.sources, so tests that don't fix the order use contains.
     */
    static String labels(SourcesRecorder sources) {
        StringBuilder text = new StringBuilder();
        for (Object source : sources.sources) {
            text.append(((VideoSource) source).label).append('=').append(((VideoSource) source).url).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void eachQualityKeyBecomesASourceLabelledWithP() {
        SourcesRecorder sources = new SourcesRecorder();
        DownloadBypassDelegate delegate = new DownloadBypassDelegate(new FormatTask(sources), 13);
        // Each key of the object becomes a source labelled with "p" appended and the value as its
        // URL, so "720" becomes "720p". With two entries choice is set.
        delegate.onResponse("{\"720\":\"https://cdn.test/720.mp4\",\"360\":\"https://cdn.test/360.mp4\"}");
        assertTrue(sources.choice);
        assertEquals(2, sources.sources.size());
        assertTrue(labels(sources).contains("720p=https://cdn.test/720.mp4"));
        // A second response replaces the earlier sources instead of adding to them. With one
        // entry, choice comes out false.
        delegate.onResponse("{\"480\":\"https://cdn.test/480.mp4\"}");
        assertEquals("480p=https://cdn.test/480.mp4", labels(sources));
        assertFalse(sources.choice);
        // Text that is not JSON sets failed. An empty but valid object then clears failed, and
        // onError(null) sets it again.
        delegate.onResponse("not json");
        assertTrue(sources.failed);
        delegate.onResponse("{}");
        assertFalse(sources.failed);
        delegate.onError(null);
        assertTrue(sources.failed);
    }

    @Test
    public void loadedFormatsAreOfferedAndNoneFails() {
        SourcesRecorder sources = new SourcesRecorder();
        DownloadBypassDelegate delegate = new DownloadBypassDelegate(new FormatTask(sources), 13);
        VideoSource format = new VideoSource();
        format.label = "audio/mp4";
        format.url = "https://cdn.test/a.m4a";
        // Loaded formats keep their label unchanged, with no "p" added. Even a one-element list
        // sets choice, unlike a one-key quality response.
        delegate.onFormatsLoaded(new ArrayList(Arrays.asList(format)));
        assertTrue(sources.choice);
        assertEquals("audio/mp4=https://cdn.test/a.m4a", labels(sources));
        // A null format list is reported as a failure.
        delegate.onFormatsLoaded(null);
        assertTrue(sources.failed);
    }

    @Test
    public void subtitlesAreLabelledWithTheirLanguageOnce() {
        SourcesRecorder sources = new SourcesRecorder();
        // Here the recorder reaches the delegate through the LoadRequest, not a FormatTask.
        DownloadBypassDelegate delegate = new DownloadBypassDelegate(new LoadRequest(RuntimeEnvironment.getApplication(), "https://page.test/v", sources), 13);
        // The second entry repeats the first's language in another case, and the third has an
        // empty lang.
        delegate.parseSubtitleJson("[{\"src\":\"https://cdn.test/en.vtt\",\"label\":\"English\",\"lang\":\"en\"},"
                + "{\"src\":\"https://cdn.test/en2.vtt\",\"label\":\"english\",\"lang\":\"EN\"},"
                + "{\"src\":\"https://cdn.test/x.vtt\",\"label\":\"Other\",\"lang\":\"\"}]");
        // Labels are "label,LANG" with lang upper-cased. The kept English URL is en.vtt, so the
        // "EN" repeat is dropped and the first entry wins. An empty lang is still kept, as
        // "Other,".
        assertEquals("English,EN=https://cdn.test/en.vtt Other,=https://cdn.test/x.vtt", labels(sources));
        assertTrue(sources.choice);
        // Each case first reloads the recorder with an empty list, so failed reflects only that
        // input. An empty array, an entry without lang, and null all count as failures.
        for (String unusable : new String[]{"[]", "[{\"src\":\"https://cdn.test/en.vtt\",\"label\":\"English\"}]", null}) {
            sources.onLoaded(new ArrayList(), true);
            delegate.parseSubtitleJson(unusable);
            assertTrue(unusable, sources.failed);
        }
    }
}
