/* Stand-in for Google Mobile Ads (not served by any registry here): the members the app calls; loads succeed on the main looper. */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Height is fixed at 50; the SDK derives it per device.
        return new AdSize(width, 50);
    }
}
