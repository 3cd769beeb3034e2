package views;

import android.view.ViewTreeObserver;

import sizing.SizeDeterminer;

/**
 * Waits for the view to be laid out, then settles the determiner's pending size callbacks.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final SizeDeterminer sizeDeterminer;

    public PreDrawListener(SizeDeterminer sizeDeterminer) {
        this.sizeDeterminer = sizeDeterminer;
    }

    @Override
    public boolean onPreDraw() {
        SizeDeterminer determiner = sizeDeterminer;
        // Until both dimensions are valid, the callbacks keep waiting for a later frame.
        if (determiner.areDimensionsValid(determiner.getWidth(), determiner.getHeight())) {
            determiner.clearCallbacks();
        }
        // Returning true lets this frame draw; false would cancel it.
        return true;
    }
}
