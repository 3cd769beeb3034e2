package androidx.appcompat.widget;

import android.view.View;

/**
 * Wraps a toolbar view whose visibility an animation changes.
 */
public final class y_2 {
    public final View aux;

    public y_2(View toolbar) {
        this.aux = toolbar;
    }
}
