package host;

/**
 * What a DialogBuilder puts on the dialog it creates.
 */
public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    /**
     * Starts true, so a dialog can be dismissed unless this is turned off.
     */
    public boolean cancelable = true;
}
