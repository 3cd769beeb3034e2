package buttons;

/**
 * A button of the rate dialog, with its label.
 */
public final class ActionButton {
    /**
     * The label as shown, fixed once the button is made.
     */
    public final String text;

    public ActionButton(String text) {
        this.text = text;
    }
}
