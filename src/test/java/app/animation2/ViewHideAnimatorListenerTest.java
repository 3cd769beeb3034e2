/*
 * Checks that ViewHideAnimatorListener turns the drawing cache on at animation start and, at the
 * end, hides the view with GONE, brings alpha back to 1 and turns the cache off again.
 */
package app.animation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHideAnimatorListenerTest {
    @Test
    public void hidesRestoresAlphaAndCachesOnlyWhileRunning() {
        View view = new View(RuntimeEnvironment.getApplication());
        ViewHideAnimatorListener listener = new ViewHideAnimatorListener();
        listener.onAnimationStart(view);
        assertTrue(view.isDrawingCacheEnabled());
        // Alpha is faded by hand in between to show the end restores full opacity rather than
        // keeping the faded value.
        view.setAlpha(0.2f);
        listener.onAnimationEnd(view);
        assertEquals(View.GONE, view.getVisibility());
        assertEquals(1f, view.getAlpha(), 0f);
        assertFalse(view.isDrawingCacheEnabled());
    }
}
