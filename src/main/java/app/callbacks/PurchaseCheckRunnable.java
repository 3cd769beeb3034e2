package app.callbacks;

import com.norbelor.socialdownloader.activities.MainActivity;

import billing.BillingListener;
import billing.BillingResponse;
import billing.BillingResult;
import app.util.AppHelper;

/**
 * Checks the user's subscriptions once billing is connected; the only thing that sets the premium
 * flag, on while a subscription is owned.
 */
public final class PurchaseCheckRunnable implements BillingListener {
    public final MainActivity activity;

    public PurchaseCheckRunnable(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // On any other setup result the flag keeps its earlier value.
        if (billingResult.responseCode == BillingResponse.OK.responseCode) {
            // Owning any subscription counts; an empty list turns the flag off.
            AppHelper.NuE = !activity.billingClient.queryPurchases("subs").isEmpty();
        }
    }
}
