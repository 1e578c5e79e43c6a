/*
 * Pairs a fixed Activity with a RewardedAd slot that starts null and can be replaced.
 */
package com.talrevel.android.data.ad.admob;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

public final class RewardedAdHolder {
    public final Activity activity;
    public RewardedAd rewardedAd;

    public RewardedAdHolder(Activity activity) {
        this.activity = activity;
    }
}
