/*
 * Drives the app's billing flow on MainActivity and SubscriptionActivity using the project's own
 * billing.BillingClient. start grants image permission, builds MainActivity and drains the main
 * looper, so billing setup callbacks queued during creation have run before any assertion.
 * AppHelper.NuE is a static flag the tests set and read, and premiumOff clears it after each test
 * so no test inherits another's value.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import app.util.AppHelper;
import com.norbelor.socialdownloader.R;
import com.norbelor.socialdownloader.activities.MainActivity;
import com.norbelor.socialdownloader.activities.SubscriptionActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import billing.BillingClient;
import billing.BillingResponse;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    static void idle() {
        // Runs every task queued on the paused main looper; without it the posted billing
        // callbacks would not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
    }

    MainActivity start() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @After
    public void premiumOff() {
        AppHelper.NuE = false;
    }

    @Test
    public void aReadyClientHearsTheStoresAnswerAboutThePlans() {
        start();
        // A ready client logs its plan query under tag TAG; the zero-plan message together with no
        // toast shows the answer arrived without an error.
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(log -> log.msg.equals("Subscriptions: 0 []")));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClientThatIsNotReadySaysSo() {
        MainActivity activity = start();
        // A freshly built client replaces the one set up during creation, and CallbackHandler kind
        // 1 must then report billingnotready even though setup says OK.
        activity.billingClient = new BillingClient(activity);
        new CallbackHandler(activity, 1).onBillingSetupFinished(BillingResponse.OK);
        assertEquals(activity.getString(R.string.billingnotready), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyAnOwnedSubscriptionTurnsPremiumOn() {
        // NuE starts true, and starting the activity with no owned subscription must clear it.
        AppHelper.NuE = true;
        MainActivity activity = start();
        assertFalse(AppHelper.NuE);
        // Adding the one-month premium product to the client's purchases makes the next purchase
        // check find an owned subscription.
        activity.billingClient.purchases.add(activity.getString(R.string.playstoresubscription_premium1month));
        new PurchaseCheckRunnable(activity).onBillingSetupFinished(BillingResponse.OK);
        assertTrue(AppHelper.NuE);
        // A NOT_READY setup result leaves NuE as it was instead of clearing it.
        new PurchaseCheckRunnable(activity).onBillingSetupFinished(BillingResponse.NOT_READY);
        assertTrue(AppHelper.NuE);
    }

    @Test
    public void theSubscriptionScreenListsThePlansOnceBillingIsSetUp() {
        SubscriptionActivity screen = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        idle();
        // Once billing is set up, the empty view is hidden and the list shows four plans.
        assertEquals(View.GONE, screen.binding.emptyView.getVisibility());
        assertEquals(View.VISIBLE, screen.binding.recyclerView.getVisibility());
        assertEquals(4, screen.adapter.getItemCount());
    }
}
