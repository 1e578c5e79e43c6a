/*
 * Handles the result of loading one interstitial ad into the shared AdRepository. Both outcomes
 * clear the loading flag and log an event. On failure it stores null for the ad. On success it
 * publishes AdLoaded, attaches a FullScreenAdCallback if the ad has none, stores the ad, and marks
 * matching availability states true.
 */
package com.talrevel.android.data.repository;

import adstate.AdLoaded;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import gateway.CacheGateway;

import logging.LogTree;

public final class InterstitialAdLoadListener extends InterstitialAdLoadCallback {
    public final AdRepository repository;
    public final String adId;

    public InterstitialAdLoadListener(AdRepository adRepository, String str, String str2) {
        this.repository = adRepository;
        this.adId = str;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        // The flag is cleared before anything else, so a failed load still leaves the ad id free
        // to load again.
        this.repository.loadingFlags.put(this.adId, Boolean.FALSE);
        loadAdError.toString();
        Object[] objArr = new Object[0];
        LogTree.logAdEvent(objArr);
        // On failure the matching availability states are left as they were; only the stored ad is
        // replaced by null.
        this.repository.loadedAds.put(this.adId, null);
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        super.onAdLoaded(interstitialAd);
        this.repository.loadingFlags.put(this.adId, Boolean.FALSE);
        Object[] objArr = new Object[0];
        LogTree.logAdEvent(objArr);
        CacheGateway cacheRepository = this.repository.cacheRepository;
        ((CacheRepository) cacheRepository).state.setValue(new AdLoaded(this.repository.activeRegion, this.adId));
        // An existing callback is kept, so a callback is never replaced by this listener.
        if (interstitialAd.getFullScreenContentCallback() == null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this.repository, this.adId, 1));
        }
        this.repository.loadedAds.put(this.adId, interstitialAd);
        // The ad is stored before the states turn true, so it is already in loadedAds when
        // observers see availability.
        this.repository.updateStatesMatching(this.adId, true);
    }
}
