/*
 * Works out the pixel width and height a view offers once padding is taken off. It prefers the
 * layout params size, then the measured size, then a screen-sized fallback for wrap-content.
 * getWidth and getHeight each pass their own axis to getDimension, and areDimensionsValid checks
 * the resulting pair. The preDrawListener and callbacks fields are state this class only clears:
 * clearCallbacks detaches the listener from the view tree and empties the list.
 */
package sizing;

import android.content.Context;
import android.graphics.Point;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Objects;

import views.PreDrawListener;

public final class SizeDeterminer {
    /**
     * Static, so every instance shares it; it is filled on first need and is not recomputed here
     * after that, even if the display changes.
     */
    public static Integer maxDisplayDimension;
    /**
     * Raw list whose only use here is being emptied by clearCallbacks.
     */
    public final ArrayList callbacks = new ArrayList();
    public PreDrawListener preDrawListener;
    public final View view;

    public SizeDeterminer(View view) {
        this.view = view;
    }

    public final int getWidth() {
        View view = this.view;
        int paddingLeft = view.getPaddingLeft() + view.getPaddingRight();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A missing LayoutParams is passed as 0, so only the measured size or the zero result can
        // win.
        return getDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingLeft);
    }

    /**
     * Example: paramSize 300 with padding 20 gives 280. MATCH_PARENT (-1) or WRAP_CONTENT (-2)
     * minus padding is never positive, so those always fall through to the measured view size.
     */
    public final int getDimension(int viewSize, int paramSize, int paddingSize) {
        int adjustedParamSize = paramSize - paddingSize;
        if (adjustedParamSize > 0) {
            return adjustedParamSize;
        }
        int adjustedViewSize = viewSize - paddingSize;
        if (adjustedViewSize > 0) {
            return adjustedViewSize;
        }
        View view = this.view;
        // WRAP_CONTENT (-2) falls back to the larger screen dimension
        if (!view.isLayoutRequested() && paramSize == -2) {
            if (Log.isLoggable("ViewTarget", 4)) {
                Log.i("ViewTarget", "Glide treats LayoutParams.WRAP_CONTENT as a request for an image the size of this device's screen dimensions. If you want to load the original image and are ok with the corresponding memory cost and OOMs (depending on the input size), use override(Target.SIZE_ORIGINAL). Otherwise, use LayoutParams.MATCH_PARENT, set layout_width and layout_height to fixed dimension, or use .override() with fixed dimensions.");
            }
            Context context = view.getContext();
            // The display lookup runs only while the cache is empty; later calls reuse the stored
            // value.
            if (maxDisplayDimension == null) {
                WindowManager windowManager = (WindowManager) context.getSystemService("window");
                Objects.requireNonNull(windowManager, "Argument must not be null");
                Display defaultDisplay = windowManager.getDefaultDisplay();
                Point point = new Point();
                defaultDisplay.getSize(point);
                // Takes the longer side, so a 1080 by 2340 screen yields 2340 in either
                // orientation.
                maxDisplayDimension = Integer.valueOf(Math.max(point.x, point.y));
            }
            return maxDisplayDimension.intValue();
        }
        // Zero means no usable size yet, for example while layout is pending, or for MATCH_PARENT
        // before the view is measured.
        return 0;
    }

    public final int getHeight() {
        View view = this.view;
        int paddingTop = view.getPaddingTop() + view.getPaddingBottom();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return getDimension(view.getHeight(), layoutParams != null ? layoutParams.height : 0, paddingTop);
    }

    /**
     * Removing from a dead observer throws, so removal is skipped then, but both fields are reset
     * either way.
     */
    public final void clearCallbacks() {
        ViewTreeObserver viewTreeObserver = this.view.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(this.preDrawListener);
        }
        this.preDrawListener = null;
        this.callbacks.clear();
    }

    public final boolean areDimensionsValid(int width, int height) {
        // Integer.MIN_VALUE is accepted beside positive sizes, while zero and other negatives
        // fail. Example: (100, MIN_VALUE) is valid and (0, 50) is not.
        if (width > 0 || width == Integer.MIN_VALUE) {
            return height > 0 || height == Integer.MIN_VALUE;
        }
        return false;
    }
}
