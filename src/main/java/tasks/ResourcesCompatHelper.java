package tasks;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads a drawable from resources with a theme on every API level.
 */
public final class ResourcesCompatHelper {
    private ResourcesCompatHelper() {
    }

    public static Drawable getDrawable(Resources resources, int id, Resources.Theme theme) {
        // A null theme loads without theme attributes; ResourcesCompat picks the call that fits
        // the API level.
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
