package billing;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Stand-in for Play Billing (not served; its classes stand renamed under billing.*): a SKU details query. The stand-in store sells nothing, so the listener is told OK with no
 * details, on the client's main-thread handler.
 */
public final class QueryRunnable implements Callable<Void> {
    private final BillingClient client;
    private final SkuDetailsListener listener;

    /**
     * Type and SKUs are ignored here; Play Billing queries the store for them.
     */
    public QueryRunnable(BillingClient client, String skuType, List<SkuEntry> skus, SkuDetailsListener listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public Void call() {
        List details = new ArrayList<>();
        client.getMainThreadHandler().post(() -> listener.Aux(BillingResponse.OK, details));
        return null;
    }
}
