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

import java.util.LinkedHashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloadBypassDelegateTest {
    @Test
    public void transformTurnsABitmapIntoADrawableOverResources() {
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        DownloadBypassDelegate delegate = new DownloadBypassDelegate(RuntimeEnvironment.getApplication().getResources());
        ButtonCodes drawable = delegate.transform(() -> bitmap, new TransformOptions());
        assertSame(bitmap, ((BitmapDrawable) drawable.get()).getBitmap());
        assertNull(delegate.transform(null, new TransformOptions()));
    }

    @Test
    public void fragmentModesNameTheirFragment() {
        FragmentState state = new FragmentState();
        FragmentRecord record = new FragmentRecord();
        assertTrue(new DownloadBypassDelegate(state, 1).toString().endsWith("{fragment=" + state + "}"));
        assertTrue(new DownloadBypassDelegate(record, 2).toString().endsWith("{fragment=" + record + "}"));
        assertFalse(new DownloadBypassDelegate(state, 3).toString().contains("{fragment="));
    }

    @Test
    public void poolConstructorsGiveMode15WithTheDefaultPoolExcept16() {
        for (DownloadBypassDelegate delegate : new DownloadBypassDelegate[]{new DownloadBypassDelegate(), new DownloadBypassDelegate(3)}) {
            assertEquals(15, delegate.mode);
            assertSame(TaskScheduler.DEFAULT, ((ResourcePool) delegate.host).scheduler);
        }
        DownloadBypassDelegate routes = new DownloadBypassDelegate(16);
        assertEquals(16, routes.mode);
        assertTrue(((LinkedHashSet) routes.host).isEmpty());
    }

    @Test
    public void loadModeOwnsATaskOfConfigAndRequest() {
        CircleConfig config = new CircleConfig();
        LoadRequest request = new LoadRequest(RuntimeEnvironment.getApplication(), "https://example.org/v", null);
        DownloadBypassDelegate delegate = new DownloadBypassDelegate(config, request);
        assertEquals(12, delegate.mode);
        assertSame(config, ((LoadTask) delegate.host).config);
        assertSame(request, ((LoadTask) delegate.host).request);
    }

    @Test
    public void activityApiCallsReachTheAdActivity() {
        AudienceNetworkActivity activity = Robolectric.buildActivity(AudienceNetworkActivity.class).create().get();
        DownloadBypassDelegate api = new DownloadBypassDelegate(activity, 0);
        long now = SystemClock.uptimeMillis();
        assertFalse(api.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
        assertFalse(activity.isFinishing());
        api.finish(0);
        assertTrue(activity.isFinishing());
    }
}
