/* Stand-in for Google Mobile Ads (not served by any registry here): the members the app calls; loads succeed on the main looper. */
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.MobileAds;

public class AppOpenAd extends FullScreenAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // Ignores its arguments; the SDK requests an ad for the given unit.
        MobileAds.answer(callback, new AppOpenAd());
    }

    public void show(Activity activity) {
        present(activity, null);
    }
}
