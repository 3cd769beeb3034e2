package tasks;

import app.callbacks.CallbackHandler;
import billing.BillingListener;
import billing.BillingResult;

/**
 * Small callbacks, one case per kind; kind 12 hears the subscription screen's second billing connection.
 */
public final class ActionRunnable implements BillingListener {
    public final CallbackHandler owner;
    public final int kind;

    public ActionRunnable(CallbackHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // Only logs the result; neither success nor failure is acted on here.
        System.out.println("mypurchase 3 = " + billingResult);
    }
}
