/*
 * Handles the result of loading one rewarded ad into the shared AdRepository. It mirrors the
 * interstitial listener: both outcomes clear the loading flag and log. On failure it stores null
 * for the ad. On success it publishes AdLoaded, attaches a variant 0 FullScreenAdCallback if none
 * is set, stores the ad, and marks states whose keys start with the ad id as available.
 */
package com.talrevel.android.data.repository;

import adstate.AdLoaded;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import gateway.CacheGateway;

import logging.LogTree;

public final class RewardedAdLoadListener extends RewardedAdLoadCallback {
    public final AdRepository repository;
    public final String adId;

    public RewardedAdLoadListener(AdRepository adRepository, String str, String str2) {
        this.repository = adRepository;
        this.adId = str;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // Clearing the flag first means a failed load does not leave the ad id marked as loading.
        this.repository.loadingFlags.put(this.adId, Boolean.FALSE);
        loadAdError.toString();
        Object[] objArr = new Object[0];
        LogTree.logAdEvent(objArr);
        this.repository.loadedAds.put(this.adId, null);
    }

    @Override
    public final void onAdLoaded(RewardedAd rewardedAd) {
        super.onAdLoaded(rewardedAd);
        this.repository.loadingFlags.put(this.adId, Boolean.FALSE);
        Object[] objArr = new Object[0];
        LogTree.logAdEvent(objArr);
        CacheGateway cacheRepository = this.repository.cacheRepository;
        ((CacheRepository) cacheRepository).state.setValue(new AdLoaded(this.repository.activeRegion, this.adId));
        // A callback that is already set survives a reload, because one is attached only when the
        // slot is null.
        if (rewardedAd.getFullScreenContentCallback() == null) {
            rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(this.repository, this.adId, 0));
        }
        this.repository.loadedAds.put(this.adId, rewardedAd);
        // Storing the ad before flagging the states means that by the time a state reads true,
        // loadedAds already holds the ad.
        this.repository.updateStatesMatching(this.adId, true);
    }
}
