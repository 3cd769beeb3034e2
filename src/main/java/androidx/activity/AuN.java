package androidx.activity;

import billing.BillingResponse;
import billing.SkuDetailsListener;

/**
 * The app's own merged lambdas, one case per kind; kind 15 tells a SKU details listener that its
 * query timed out.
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
            case 15:
                ((SkuDetailsListener) owner).Aux(BillingResponse.SERVICE_TIMEOUT, null);
                return;
            default:
                return;
        }
    }
}
