package motion;

import android.graphics.drawable.Animatable;

/**
 * An animation that can be started, stopped and asked whether it runs.
 */
public interface Animation extends Animatable {
}
