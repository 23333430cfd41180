/*
 * Stand-in for the Google Mobile Ads SDK, which is not in this project: only the members that
 * GameFragment calls. It shows nothing and contacts nothing.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
