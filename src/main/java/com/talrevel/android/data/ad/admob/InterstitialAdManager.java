/*
 * Keeps one interstitial ad with its loading flag and load time, and requests a new ad only when
 * none is loading and none is still fresh. The InterstitialLoadListener handed to the SDK writes
 * back ad, loadTimeMillis and loading when the load ends.
 */
package com.talrevel.android.data.ad.admob;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;

public final class InterstitialAdManager {
    public InterstitialAd ad = null;
    public boolean loading = false;
    public long loadTimeMillis = 0;
    public final Activity activity;

    public InterstitialAdManager(Activity activity) {
        this.activity = activity;
    }

    // A loaded ad stays usable for one hour.
    public final boolean isAdAvailable() {
        if (this.ad != null) {
            long l = new Date().getTime() - this.loadTimeMillis;
            // E.g. loaded at t: a check at t + 3,599,999 ms passes, while one at t + 3,600,000 ms
            // fails and lets loadAd request again.
            if (l < 3600000L) {
                return true;
            }
        }
        return false;
    }

    public final void loadAd(InterstitialStateListener stateListener) {
        if (this.loading) {
            return;
        }
        if (this.isAdAvailable()) {
            return;
        }
        // Set before the request so that a second call during the load returns early; only the
        // load listener clears it.
        this.loading = true;
        AdRequest request = new AdRequest.Builder().build();
        stateListener.onAdLoadStarted();
        InterstitialLoadListener loadListener = new InterstitialLoadListener(this, stateListener);
        InterstitialAd.load(this.activity, "YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID", request, loadListener);
    }

}
