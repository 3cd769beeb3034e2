/*
 * Draws a single circle on a Canvas, using the CircleConfig held by baseDrawer. centerX and
 * centerY set the centre, and lastStyle gives the position being drawn, so callers set those three
 * fields before calling draw. The constructor builds ten layers that all share one anti-aliased
 * FILL Paint and the same config, and nine of them also take an int argument. draw reads only
 * baseDrawer, and it draws only while glowDrawer is non-null. It works out the radius from the
 * scale mode and the inverted flag, picks the selected or unselected colour by comparing the
 * position with selectedPosition, and chooses either the fill paint or the stroke paint.
 */
package render;

import android.graphics.Canvas;
import android.graphics.Paint;

import modes.CircleScaleMode;

import layers.IndexedLayer;
import layers.PaintLayer;
import layers.SimpleLayer;

import options.CircleConfig;

public final class CircleRenderer {
    public PaintLayer baseDrawer;
    public IndexedLayer glowDrawer;
    public IndexedLayer outlineDrawer;
    public PaintLayer fillDrawer;
    public IndexedLayer ringDrawer;
    public PaintLayer dotDrawer;
    public SimpleLayer gradientDrawer;
    public IndexedLayer haloDrawer;
    public IndexedLayer borderDrawer;
    public IndexedLayer shineDrawer;
    public int lastStyle;
    public int centerX;
    public int centerY;

    public CircleRenderer(CircleConfig config) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        baseDrawer = new PaintLayer(paint, config, 0);
        glowDrawer = new IndexedLayer(paint, config, 0);
        outlineDrawer = new IndexedLayer(paint, config, 3);
        fillDrawer = new PaintLayer(paint, config, 2);
        ringDrawer = new IndexedLayer(paint, config, 4);
        dotDrawer = new PaintLayer(paint, config, 1);
        gradientDrawer = new SimpleLayer(paint, config);
        haloDrawer = new IndexedLayer(paint, config, 1);
        borderDrawer = new IndexedLayer(paint, config, 5);
        shineDrawer = new IndexedLayer(paint, config, 2);
    }

    public final void draw(Canvas canvas, boolean inverted) {
        if (glowDrawer != null) {
            PaintLayer layer = baseDrawer;
            int position = lastStyle;
            int x = centerX;
            int y = centerY;
            CircleConfig config = (CircleConfig) layer.config;
            float radius = config.radius;
            int strokeWidth = config.strokeWidth;
            float scaleFactor = config.scaleFactor;
            int color = config.selectedColor;
            int unselectedColor = config.unselectedColor;
            int selectedPosition = config.selectedPosition;
            CircleScaleMode mode = config.getScaleMode();
            // the flag swaps which of the two scale modes shrinks the circle
            if (mode == CircleScaleMode.SCALE && !inverted || mode == CircleScaleMode.SCALE_DOWN && inverted) {
                // For example, with radius 10 and scaleFactor 0.7, SCALE with inverted false draws
                // at 7, SCALE with inverted true stays at 10, and SCALE_DOWN draws at 7 only when
                // inverted is true.
                radius *= scaleFactor;
            }
            // For example, with selectedPosition 2, a lastStyle of 2 keeps selectedColor, while a
            // lastStyle of 3 switches to unselectedColor.
            if (position != selectedPosition) {
                color = unselectedColor;
            }
            Paint paint;
            // Only an unselected circle in FILL mode uses the layer's strokePaint, widened to
            // strokeWidth. Selected circles and every other mode use the layer's fill paint.
            if (mode == CircleScaleMode.FILL && position != selectedPosition) {
                paint = (Paint) layer.strokePaint;
                paint.setStrokeWidth(strokeWidth);
            } else {
                paint = (Paint) layer.paint;
            }
            paint.setColor(color);
            // The int centre coordinates widen to float for drawCircle.
            canvas.drawCircle(x, y, radius, paint);
        }
    }
}
