package u;

import AllaRex.AppUtils;

/**
 * One case per kind; kinds 16 (u.JsResultBridge) and 17 (u.JsBridge)
 * hand the page's answer, posted to the main thread, to AppUtils.loadSources.
 */
public final class PageAnswerRunnable implements Runnable {
    public final Object owner;
    public final Object value;
    public final int kind;

    public PageAnswerRunnable(Object owner, Object value, int kind) {
        this.owner = owner;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Both bridges share one path; value must be a String or the cast throws. Other kinds do
        // nothing.
        switch (kind) {
            case 16:
            case 17:
                AppUtils.loadSources((String) value);
                return;
            default:
                return;
        }
    }
}
