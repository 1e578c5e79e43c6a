package com.talrevel.android.data.ad.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback for one request: reports the outcome to the state listener and records the result
 * on the manager.
 */
public final class InterstitialLoadListener extends InterstitialAdLoadCallback {
    public final InterstitialAdManager manager;
    public final InterstitialStateListener listener;

    public InterstitialLoadListener(InterstitialAdManager manager,
                                    InterstitialStateListener listener) {
        super();
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.listener.onAdLoadFailed();
        // Clearing the flag lets the next loadAd call start a new request; left set, loadAd would
        // keep returning early.
        this.manager.loading = false;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // This time starts the one-hour window that isAdAvailable checks. The ad is recorded
        // before the listener hears of it, so the listener finds it available.
        this.manager.loadTimeMillis = System.currentTimeMillis();
        this.manager.ad = interstitialAd;
        this.manager.loading = false;
        this.listener.onAdLoadSucceeded();
    }
}
