package app.animation;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * A context that loads resources with the given theme.
 */
public final class ThemedContextWrapper extends ContextThemeWrapper {
    public ThemedContextWrapper(Context context, Resources.Theme theme) {
        // Resources and inflation through this context use the given theme, not the base context's
        // theme.
        super(context, theme);
    }
}
