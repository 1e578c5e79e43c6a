/*
 * Forwards click, dismiss and show events from the Google Mobile Ads SDK into the cache
 * repository's state flow as AdClicked, AdDismissed and AdShowed values. Each value pairs the ad
 * repository's current region with the ad id this callback was created for. The load listeners
 * attach an instance only when the loaded ad has no callback yet.
 */
package com.talrevel.android.data.repository;

import adstate.AdClicked;
import adstate.AdDismissed;
import adstate.AdShowed;

import com.google.android.gms.ads.FullScreenContentCallback;

import gateway.CacheGateway;

/* Variant 0 serves rewarded ads, variant 1 interstitial ads; both report the same events. */
public final class FullScreenAdCallback extends FullScreenContentCallback {
    /**
     * Both switch branches in every method do the same work, so this value does not change what
     * gets reported.
     */
    public final int variant;
    public final AdRepository repository;
    public final String adId;

    /**
     * The constructor takes the repository, the ad id and the variant, in that order; the load
     * listeners pass 1 for interstitial and 0 for rewarded.
     */
    public FullScreenAdCallback(AdRepository adRepository, String str, int i) {
        this.variant = i;
        this.repository = adRepository;
        this.adId = str;
    }

    @Override
    public final void onAdClicked() {
        int i = this.variant;
        AdRepository adRepository = this.repository;
        String str = this.adId;
        switch (i) {
            case 0:
                super.onAdClicked();
                // The gateway must be a CacheRepository for this cast to succeed. The event is
                // built after the superclass call and reads activeRegion at the moment of the
                // click.
                CacheGateway cacheRepository = adRepository.cacheRepository;
                ((CacheRepository) cacheRepository).state.setValue(new AdClicked(adRepository.activeRegion, str));
                return;
            default:
                super.onAdClicked();
                CacheGateway cacheRepository2 = adRepository.cacheRepository;
                ((CacheRepository) cacheRepository2).state.setValue(new AdClicked(adRepository.activeRegion, str));
                return;
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int i = this.variant;
        AdRepository adRepository = this.repository;
        String str = this.adId;
        switch (i) {
            case 0:
                // Publishes the dismissal as an AdDismissed value on the same shared state flow,
                // replacing whatever value the flow held before.
                super.onAdDismissedFullScreenContent();
                CacheGateway cacheRepository = adRepository.cacheRepository;
                ((CacheRepository) cacheRepository).state.setValue(new AdDismissed(adRepository.activeRegion, str));
                return;
            default:
                super.onAdDismissedFullScreenContent();
                CacheGateway cacheRepository2 = adRepository.cacheRepository;
                ((CacheRepository) cacheRepository2).state.setValue(new AdDismissed(adRepository.activeRegion, str));
                return;
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        int i = this.variant;
        AdRepository adRepository = this.repository;
        String str = this.adId;
        switch (i) {
            case 0:
                // Publishes an AdShowed value. Because the state flow keeps only its latest value,
                // a slow observer may see only the later dismissal.
                super.onAdShowedFullScreenContent();
                CacheGateway cacheRepository = adRepository.cacheRepository;
                ((CacheRepository) cacheRepository).state.setValue(new AdShowed(adRepository.activeRegion, str));
                return;
            default:
                super.onAdShowedFullScreenContent();
                CacheGateway cacheRepository2 = adRepository.cacheRepository;
                ((CacheRepository) cacheRepository2).state.setValue(new AdShowed(adRepository.activeRegion, str));
                return;
        }
    }
}
