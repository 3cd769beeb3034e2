package layers;

import android.graphics.Paint;

import options.CircleConfig;

/**
 * A layer with its own stroke paint, for circles drawn as outlines.
 */
public final class PaintLayer extends IndexedLayer {
    public final Paint strokePaint = new Paint();

    public PaintLayer(Paint paint, CircleConfig config, int index) {
        super(paint, config, index);
        // Stroke style draws the outline only, and antialiasing smooths the curve; the stroke
        // width isn't set here.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }
}
