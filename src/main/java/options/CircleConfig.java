/*
 * Plain mutable drawing settings that layers hold by reference, so a change is seen by every
 * layer. Only scaleMode also has a getter.
 */
package options;

import modes.CircleScaleMode;

/**
 * The settings a circle is drawn with.
 */
public final class CircleConfig {
    public float radius;
    public int strokeWidth;
    public float scaleFactor;
    public int selectedColor;
    public int unselectedColor;
    public int selectedPosition;
    public CircleScaleMode scaleMode;

    public CircleScaleMode getScaleMode() {
        return scaleMode;
    }
}
