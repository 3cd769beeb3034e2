package billing;

/**
 * Stand-in for Play Billing (not served; its classes stand renamed under billing.*): the answers the client gives.
 */
public final class BillingResponse {
    public static final BillingResult OK = new BillingResult(0, "");
    public static final BillingResult NOT_READY = new BillingResult(-1, "Service connection is not ready.");
    public static final BillingResult SERVICE_TIMEOUT = new BillingResult(-3, "Timeout communicating with service.");
    public static final BillingResult EMPTY_SKU_TYPE = new BillingResult(5, "SKU type can't be empty.");

    private BillingResponse() {
    }
}
