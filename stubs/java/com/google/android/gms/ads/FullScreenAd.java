/* Stand-in for Google Mobile Ads (not served by any registry here): the members the app calls; loads succeed on the main looper. */
package com.google.android.gms.ads;

import android.app.Activity;

/** What the app-open, interstitial and rewarded ads share: showing fires the callback's events in order. */
public abstract class FullScreenAd {
    private FullScreenContentCallback callback;

    public FullScreenContentCallback getFullScreenContentCallback() { return callback; }
    public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

    /** Shows the ad: shown, impression, then dismissed once the shown part has run. */
    protected void present(Activity activity, Runnable whileShown) {
        // All events fire synchronously within show; the SDK reports dismissal only when the user
        // closes the ad.
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
            callback.onAdImpression();
        }
        if (whileShown != null) whileShown.run();
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
