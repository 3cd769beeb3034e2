/*
 * getSize returns at once when the determiner already sees valid dimensions. Otherwise it
 * registers the listener and attaches a single PreDrawListener to the view tree, which clears the
 * callbacks once layout yields a size. The start, fail, clear and ready calls all end in
 * setDrawable, which acts only when the view is an ImageView. Clearing also drops pending size
 * callbacks.
 */
package sizing;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import request.Request;
import views.PreDrawListener;

/**
 * Target backed by a view: the request is kept as the view's tag, sizes come from a SizeDeterminer,
 * and an ImageView shows the drawables it is given.
 */
public class ViewTarget extends BaseTarget {
    public final View view;
    public final SizeDeterminer sizeDeterminer;

    public ViewTarget(View view) {
        this.view = view;
        this.sizeDeterminer = new SizeDeterminer(view);
    }

    @Override
    public void getSize(TargetListener targetListener) {
        SizeDeterminer determiner = sizeDeterminer;
        if (determiner.areDimensionsValid(determiner.getWidth(), determiner.getHeight())) {
            return;
        }
        // The contains check keeps a listener from being added twice when getSize is called again
        // before layout.
        if (!determiner.callbacks.contains(targetListener)) {
            determiner.callbacks.add(targetListener);
        }
        // A determiner has at most one pre-draw listener, and later calls reuse it.
        if (determiner.preDrawListener == null) {
            determiner.preDrawListener = new PreDrawListener(determiner);
            view.getViewTreeObserver().addOnPreDrawListener(determiner.preDrawListener);
        }
    }

    @Override
    public void removeSizeCallback(TargetListener targetListener) {
        sizeDeterminer.callbacks.remove(targetListener);
    }

    @Override
    public void setRequest(Request request) {
        // The request is stored as the view's tag. Any other tag set on the view replaces it, and
        // getRequest then returns null.
        view.setTag(request);
    }

    @Override
    public Request getRequest() {
        Object tag = view.getTag();
        return tag instanceof Request ? (Request) tag : null;
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        setDrawable(drawable);
    }

    @Override
    public void onLoadCleared(Drawable drawable) {
        sizeDeterminer.clearCallbacks();
        setDrawable(drawable);
    }

    @Override
    public void onResourceReady(Object resource) {
        // Resources that are not drawables are ignored and leave the view unchanged.
        if (resource instanceof Drawable) {
            setDrawable((Drawable) resource);
        }
    }

    private void setDrawable(Drawable drawable) {
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(drawable);
        }
    }
}
