/* Stand-in for Google Mobile Ads (not served by any registry here): the members the app calls; loads succeed on the main looper. */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
