/*
 * Callbacks for an interstitial ad's loading, showing, clicks and dismissal.
 */
package com.talrevel.android.data.ad.admob;

public interface InterstitialStateListener {
    void onAdClicked();
    void onAdDismissed();
    void onAdLoadFailed();
    void onAdLoadStarted();
    void onAdLoadSucceeded();
    void onAdShowFailed();
    void onAdShown();
}
