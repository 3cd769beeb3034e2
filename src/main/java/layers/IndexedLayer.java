package layers;

import android.graphics.Paint;

import options.CircleConfig;

/**
 * A layer that also keeps which of the renderer's layers it is.
 */
public class IndexedLayer extends SimpleLayer {
    /**
     * Set once; no range check is made here.
     */
    public final int index;

    public IndexedLayer(Paint paint, CircleConfig config, int index) {
        super(paint, config);
        this.index = index;
    }
}
