package com.google.firebase;

import android.util.Log;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * The app's own merged lambdas; NUPju hears the rewarded ad's reward.
 */
public final class auXde_2 implements OnUserEarnedRewardListener {
    public static final auXde_2 NUPju = new auXde_2(0);

    public final int kind;

    public auXde_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        Log.d("TAG", "The user earned the reward.");
    }
}
