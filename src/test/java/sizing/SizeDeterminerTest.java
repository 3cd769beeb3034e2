/*
 * Checks how SizeDeterminer gets a target size from a view's layout params, padding and the screen
 * metrics, and which width and height pairs it accepts. It also checks that an ImageTarget whose
 * view has no size yet queues its listener, and that clearCallbacks drops both the queued
 * callbacks and the pre-draw listener.
 */
package sizing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SizeDeterminerTest {
    @Test
    public void fixedParamsWinOverTheUnlaidView() {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(300, 120));
        view.setPadding(10, 5, 10, 15);
        // The view is never laid out, so the size comes from the fixed params minus padding: 300 −
        // 10 − 10 = 280 wide and 120 − 5 − 15 = 100 high.
        SizeDeterminer determiner = new SizeDeterminer(view);
        assertEquals(280, determiner.getWidth());
        assertEquals(100, determiner.getHeight());
    }

    @Test
    public void wrapContentGivesTheScreensLargerSide() {
        View view = new View(RuntimeEnvironment.getApplication());
        // -2 is WRAP_CONTENT. The view is measured and laid out at zero size, so the width falls
        // back to the larger of the screen's width and height.
        view.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
        view.measure(0, 0);
        view.layout(0, 0, 0, 0);
        int screen = Math.max(RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().heightPixels);
        assertEquals(screen, new SizeDeterminer(view).getWidth());
    }

    @Test
    public void validSizesArePositiveOrOriginal() {
        SizeDeterminer determiner = new SizeDeterminer(new View(RuntimeEnvironment.getApplication()));
        // Integer.MIN_VALUE is accepted as a width next to 1, while a 0 width or a -1 height is
        // rejected.
        assertTrue(determiner.areDimensionsValid(Integer.MIN_VALUE, 1));
        assertFalse(determiner.areDimensionsValid(0, 10));
        assertFalse(determiner.areDimensionsValid(10, -1));
    }

    @Test
    public void anUnsizedTargetWaitsUntilCleared() {
        // The ImageView has never been laid out, so getSize cannot answer at once and keeps the
        // listener as one pending callback.
        ImageTarget target = new ImageTarget(new ImageView(RuntimeEnvironment.getApplication()), 7);
        TargetListener listener = new TargetListener() { };
        target.getSize(listener);
        assertEquals(1, target.sizeDeterminer.callbacks.size());
        target.sizeDeterminer.clearCallbacks();
        assertTrue(target.sizeDeterminer.callbacks.isEmpty());
        // Clearing also removes the pre-draw listener, not only the queued callbacks.
        assertNull(target.sizeDeterminer.preDrawListener);
    }
}
