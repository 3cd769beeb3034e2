package modes;

/**
 * How a circle that is not selected is drawn.
 */
public enum CircleScaleMode {
    /**
     * No mode is chosen by default: CircleConfig.scaleMode stays null until it is set.
     */
    SCALE,
    SCALE_DOWN,
    FILL
}
