/*
 * Sends animator callbacks to one of two owners. For an AnimationSet, the set's listener hears the
 * start once and the end after all animators end, and the set is marked as not running. For a
 * ToolbarHolder, the toolbar is shown on start and given the stored visibility on end. started and
 * counter are shared by the three callbacks, and their meaning depends on mode.
 */
package app.animation;

import listeners.AnimationCallback;

import android.view.View;

import app.animation.ToolbarHolder;
import app.download.Downloader;

/**
 * Listener shared by two uses chosen by constructor: mode 0 ends an AnimationSet once every
 * animator has ended, mode 1 shows a ToolbarHolder's toolbar during the animation and applies a stored
 * visibility afterwards.
 */
public final class ViewAnimationListener extends Downloader {
    // 0: counts the finished animations of an AnimationSet, 1: applies a visibility to a ToolbarHolder view
    public final int mode;
    public final Object owner;
    /**
     * In mode 0 this means the start was already reported for the current run; in mode 1 it
     * records a cancellation.
     */
    public boolean started = false;
    /**
     * In mode 0 this counts the animators that have ended; in mode 1 it holds the View visibility
     * applied on end.
     */
    public int counter;

    public ViewAnimationListener(AnimationSet animationSet) {
        this.mode = 0;
        this.owner = animationSet;
        this.counter = 0;
    }

    public ViewAnimationListener(ToolbarHolder wrapper, int loadState) {
        this.mode = 1;
        this.owner = wrapper;
        this.counter = loadState;
    }

    @Override
    public final void onAnimationCancel(View view) {
        switch (this.mode) {
            case 1:
                this.started = true;
        }
    }

    @Override
    public final void onAnimationEnd(View view) {
        switch (this.mode) {
            case 0:
                this.counter++;
                // With three animators, the third end reports completion and resets counter,
                // started and running, so the set can run and report again.
                if (this.counter == ((AnimationSet) this.owner).animators.size()) {
                    AnimationCallback callback = ((AnimationSet) this.owner).listener;
                    if (callback != null) {
                        callback.onAnimationEnd(null);
                    }
                    this.counter = 0;
                    this.started = false;
                    ((AnimationSet) this.owner).running = false;
                }
                return;
            default:
                if (this.started) {
                    return;
                }
                ((ToolbarHolder) this.owner).toolbar.setVisibility(this.counter);
        }
    }

    @Override
    public final void onAnimationStart(View view) {
        switch (this.mode) {
            case 0:
                // Each animator reports its own start, so the flag makes the listener hear only
                // the first one per run.
                if (this.started) {
                    return;
                }
                this.started = true;
                AnimationCallback callback = ((AnimationSet) this.owner).listener;
                if (callback != null) {
                    callback.onAnimationStart(null);
                }
                return;
            default:
                ((ToolbarHolder) this.owner).toolbar.setVisibility(View.VISIBLE);
        }
    }
}
