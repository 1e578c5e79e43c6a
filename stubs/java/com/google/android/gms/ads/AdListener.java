/* Stand-in for Google Mobile Ads (not served by any registry here): the members the app calls; loads succeed on the main looper. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}
    public void onAdFailedToLoad(LoadAdError error) {}
    public void onAdClicked() {}
    public void onAdClosed() {}
    public void onAdOpened() {}
    public void onAdImpression() {}
    public void onAdSwipeGestureClicked() {}
}
