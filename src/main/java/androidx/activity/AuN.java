package androidx.activity;

import AllaRex.AppUtils;

/**
 * The app's own merged lambdas, one case per kind; kind 22 tells AppUtils.loadSources that the
 * page (u.JsResultBridge.error) found no sources.
 */
public final class AuN implements Runnable {
    public final Object owner;
    public final int kind;

    public AuN(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 22:
                AppUtils.loadSources(null);
                return;
            default:
                return;
        }
    }
}
