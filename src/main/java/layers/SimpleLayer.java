package layers;

import android.graphics.Paint;

import options.CircleConfig;

/**
 * A drawing layer over a shared paint and the circle settings.
 */
public class SimpleLayer {
    public final Paint paint;
    public final CircleConfig config;

    public SimpleLayer(Paint paint, CircleConfig config) {
        // The paint is held by reference, so changing it shows in every layer that holds it.
        this.paint = paint;
        this.config = config;
    }
}
