package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Loads a drawable with the context's own theme, without AppCompat.
 */
public final class ResourcesLoader {
    private ResourcesLoader() {
    }

    public static Drawable loadDrawable(Context context, int id) {
        // Unlike DrawableLoader, this doesn't go through AppCompat's vector loading; the context's
        // own theme applies.
        return ContextCompat.getDrawable(context, id);
    }
}
