package app.callbacks;

/**
 * The screen a script result reports to (ScriptResultCallback mode 0).
 */
public final class ProgressBinding {
    /**
     * The screen is held untyped; the reader casts it back to the screen it was built with, such
     * as TikTokDownloadWebview.
     */
    public final Object owner;

    public ProgressBinding(Object owner) {
        this.owner = owner;
    }
}
