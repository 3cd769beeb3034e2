package app.animation;

import android.view.View;

/**
 * Wraps a toolbar view whose visibility an animation changes.
 */
public final class ToolbarHolder {
    /**
     * This is the view whose visibility the animation changes; it is fixed at construction.
     */
    public final View toolbar;

    public ToolbarHolder(View toolbar) {
        this.toolbar = toolbar;
    }
}
