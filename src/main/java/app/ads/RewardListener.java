package app.ads;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import com.norbelor.socialdownloader.activities.MainActivity;

import billing.BillingResult;
import billing.SkuDetailsListener;

import java.util.List;

/**
 * Two listeners: REWARD hears the rewarded ad's reward and turns auto mode on, SUBSCRIPTIONS the details of the
 * subscriptions that MainActivity's billing asks for.
 */
public final class RewardListener implements OnUserEarnedRewardListener, SkuDetailsListener {
    /**
     * These are shared instances. REWARD's screen is set from outside, so it holds the screen that
     * loaded the ad most recently.
     */
    public static final RewardListener REWARD = new RewardListener(0);
    public static final RewardListener SUBSCRIPTIONS = new RewardListener(1);

    public final int kind;
    /** The main screen whose rewarded ad REWARD hears; set when that ad has loaded. */
    public MainActivity screen;

    public RewardListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("TAG", "The user earned the reward.");
        // the reward is auto mode
        screen.autoSwitch().setChecked(true);
        screen.enableAutoMode();
    }

    @Override
    public void Aux(BillingResult billingResult, List skuDetails) {
        // This only logs. skuDetails may be null, since NoResultRunnable kind 15 passes null, and
        // the concatenation then prints "null".
        Log.d("TAG", "Subscriptions: " + billingResult.responseCode + " " + skuDetails);
    }
}
