package billing;

import java.util.List;

/**
 * Stand-in for Play Billing (not served; its classes stand renamed under billing.*): told the details of the SKUs asked for.
 */
public interface SkuDetailsListener {
    void Aux(BillingResult billingResult, List skuDetails);
}
