package app.callbacks;

import AllaRex.AppUtils;
import billing.BillingResponse;
import billing.SkuDetailsListener;

/**
 * One case per kind: kind 15 tells a SKU details listener that its
 * query timed out; kind 22 tells AppUtils.loadSources that the page (u.JsResultBridge.error)
 * found no sources.
 */
public final class NoResultRunnable implements Runnable {
    public final Object owner;
    public final int kind;

    public NoResultRunnable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15:
                ((SkuDetailsListener) owner).Aux(BillingResponse.SERVICE_TIMEOUT, null);
                return;
            case 22:
                // null is how loadSources learns that no sources were found.
                AppUtils.loadSources(null);
                return;
            // Any other kind does nothing.
            default:
                return;
        }
    }
}
