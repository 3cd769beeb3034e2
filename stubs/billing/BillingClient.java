package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * Stand-in for Play Billing (not served; its classes stand renamed under billing.*): the client of the store. A connection is set up at once; the store sells nothing and the
 * user owns no subscription, so every purchase check answers unpaid. Only a test's own call adds to
 * {@code purchases}.
 */
public final class BillingClient {
    /** The SKUs of the subscriptions the user owns: none. */
    public final List<String> purchases = new ArrayList<>();
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public BillingClient(Context context) {
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingListener listener) {
        // Ready at once, before the listener hears; Play Billing becomes ready only once its
        // service binds.
        ready = true;
        mainThreadHandler.post(() -> listener.onBillingSetupFinished(BillingResponse.OK));
    }

    public Handler getMainThreadHandler() {
        return mainThreadHandler;
    }

    public BillingResult getResponseCode() {
        return ready ? BillingResponse.OK : BillingResponse.NOT_READY;
    }

    /**
     * Runs the query on the handler; if it has not ended after the timeout, it is cancelled and
     * onTimeout runs.
     */
    public Future<?> queryAsync(Callable<?> query, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<?> task = new FutureTask<>(query);
        handler.post(task);
        handler.postDelayed(() -> {
            if (!task.isDone()) {
                task.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return task;
    }

    /** The SKUs of the owned subscriptions. */
    public List<String> queryPurchases(String skuType) {
        return new ArrayList<>(purchases);
    }
}
