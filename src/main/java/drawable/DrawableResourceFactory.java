package drawable;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import input.ButtonCodes;

/**
 * Turns a bitmap resource into a drawable resource.
 */
public final class DrawableResourceFactory {
    private DrawableResourceFactory() {
    }

    /**
     * A null bitmap resource gives null.
     */
    public static ButtonCodes create(Resources resources, ButtonCodes bitmap) {
        if (bitmap == null) {
            return null;
        }
        // bitmap.get() must hold a Bitmap or the cast throws; the drawable is built once, so every
        // get() of the result returns that same instance.
        BitmapDrawable drawable = new BitmapDrawable(resources, (Bitmap) bitmap.get());
        return () -> drawable;
    }
}
