/* Stand-in for Google Mobile Ads (not served by any registry here): the members the app calls; loads succeed on the main looper. */
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** The stand-in's switch: when fill is false every load fails with "no fill" (code 3). */
public final class MobileAds {
    public static volatile boolean fill = true;

    private MobileAds() {}

    /** Answers a load on the main looper, as the SDK does. */
    public static <T> void answer(AdLoadCallback<T> callback, T ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) callback.onAdLoaded(ad); else callback.onAdFailedToLoad(new LoadAdError(3, "No fill."));
        });
    }
}
