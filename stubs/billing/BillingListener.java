package billing;

/**
 * Stand-in for Play Billing (not served; its classes stand renamed under billing.*): told when a connection to the store is set up.
 */
public interface BillingListener {
    void onBillingSetupFinished(BillingResult billingResult);
}
