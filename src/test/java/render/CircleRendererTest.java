/*
 * Checks CircleRenderer's radius, color and paint style through a Canvas subclass that records the
 * last drawCircle arguments into fields instead of drawing. Each draw overwrites them, so every
 * assertion reads the most recent call.
 */
package render;

import static org.junit.Assert.assertEquals;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import modes.CircleScaleMode;
import options.CircleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CircleRendererTest {
    float radius;
    int color;
    Paint.Style style;

    final Canvas canvas = new Canvas() {
        @Override
        public void drawCircle(float cx, float cy, float r, Paint paint) {
            radius = r;
            color = paint.getColor();
            style = paint.getStyle();
        }
    };

    /**
     * Radius 10, scale factor 0.5 and selected position 1. The position argument is written into
     * lastStyle, so passing 1 draws the selected circle and 0 an unselected one.
     */
    static CircleRenderer renderer(CircleScaleMode mode, int position) {
        CircleConfig config = new CircleConfig();
        config.radius = 10;
        config.scaleFactor = 0.5f;
        config.strokeWidth = 2;
        config.selectedColor = Color.RED;
        config.unselectedColor = Color.GRAY;
        config.selectedPosition = 1;
        config.scaleMode = mode;
        CircleRenderer renderer = new CircleRenderer(config);
        renderer.lastStyle = position;
        return renderer;
    }

    @Test
    public void scaleModesShrinkByTheInvertedFlag() {
        // SCALE without the flag gives 10 × 0.5 = 5, SCALE with the flag keeps the full 10, and
        // SCALE_DOWN with the flag gives 5 again, in the selected red.
        renderer(CircleScaleMode.SCALE, 1).draw(canvas, false);
        assertEquals(5f, radius, 0f);
        renderer(CircleScaleMode.SCALE, 1).draw(canvas, true);
        assertEquals(10f, radius, 0f);
        renderer(CircleScaleMode.SCALE_DOWN, 1).draw(canvas, true);
        assertEquals(5f, radius, 0f);
        assertEquals(Color.RED, color);
    }

    @Test
    public void unselectedFillCircleIsAnOutline() {
        // Position 0 with FILL mode is drawn in the unselected gray as a stroke outline, while the
        // selected position is filled.
        renderer(CircleScaleMode.FILL, 0).draw(canvas, false);
        assertEquals(Color.GRAY, color);
        assertEquals(Paint.Style.STROKE, style);
        renderer(CircleScaleMode.FILL, 1).draw(canvas, false);
        assertEquals(Paint.Style.FILL, style);
    }
}
