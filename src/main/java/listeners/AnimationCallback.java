package listeners;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Told when a view animation starts, ends or is cancelled.
 */
public interface AnimationCallback extends ViewPropertyAnimatorListener {
}
