package app.animation;

import java.util.ArrayList;

import listeners.AnimationCallback;

/**
 * View animations run together, with one listener for the whole set.
 */
public final class AnimationSet {
    /**
     * These are the animators started together; listener hears the set as a whole, not each one.
     */
    public final ArrayList animators = new ArrayList();
    public AnimationCallback listener;
    public boolean running;
}
