/*
 * Checks ViewAnimationListener in its two uses: counting the animators of an AnimationSet so the
 * set's callback sees one start and one end per run, and applying a target visibility to a toolbar
 * when its animation ends. The first test calls the listener by hand with null views, since only
 * the set's callback and running flag are checked.
 */
package app.animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import app.animation.ToolbarHolder;

import java.util.ArrayList;
import java.util.List;

import listeners.AnimationCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimationListenerTest {
    @Test
    public void setStartsOnceAndEndsAfterEveryAnimatorThenResets() {
        List<String> calls = new ArrayList<>();
        AnimationSet set = new AnimationSet();
        // Two animators, so the set must see two ends before it reports that it ended.
        set.animators.add("fade");
        set.animators.add("move");
        set.listener = new AnimationCallback() {
            public void onAnimationStart(View view) { calls.add("start"); }
            public void onAnimationEnd(View view) { calls.add("end"); }
            public void onAnimationCancel(View view) { calls.add("cancel"); }
        };
        // The set is marked running and must be left not running after the last end.
        set.running = true;
        ViewAnimationListener listener = new ViewAnimationListener(set);
        // Two rounds check that the listener resets its counts after a finished set, so the second
        // round again reports exactly one start and one end.
        for (int run = 0; run < 2; run++) {
            listener.onAnimationStart(null);
            listener.onAnimationStart(null);
            listener.onAnimationEnd(null);
            // run * 2 is where this round's calls begin (0, then 2); after two starts and one end
            // the only new call must be a single start.
            assertEquals(List.of("start"), calls.subList(run * 2, calls.size()));
            listener.onAnimationEnd(null);
        }
        assertEquals(List.of("start", "end", "start", "end"), calls);
        assertFalse(set.running);
    }

    @Test
    public void visibilityIsAppliedAtTheEndUnlessCancelled() {
        View toolbar = new View(RuntimeEnvironment.getApplication());
        toolbar.setVisibility(View.GONE);
        // The target is INVISIBLE: start first makes the toolbar VISIBLE, and end then applies
        // INVISIBLE.
        ViewAnimationListener listener = new ViewAnimationListener(new ToolbarHolder(toolbar), View.INVISIBLE);
        listener.onAnimationStart(toolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        listener.onAnimationEnd(toolbar);
        assertEquals(View.INVISIBLE, toolbar.getVisibility());

        ViewAnimationListener cancelled = new ViewAnimationListener(new ToolbarHolder(toolbar), View.GONE);
        cancelled.onAnimationStart(toolbar);
        // A cancel before the end makes end leave the toolbar VISIBLE instead of applying GONE.
        cancelled.onAnimationCancel(toolbar);
        cancelled.onAnimationEnd(toolbar);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
    }
}
