/* Stand-in for Google Mobile Ads (not served by any registry here): the members the app calls; loads succeed on the main looper. */
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/** A native ad with a headline, body, button text, icon and rating. */
public class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    /**
     * Fixed texts and rating; the SDK returns the loaded ad's assets, any of which may be null.
     */
    public String getHeadline() { return "Sponsored"; }
    public String getBody() { return "An advertisement"; }
    public String getCallToAction() { return "Open"; }
    public Double getStarRating() { return 4.0; }

    public Image getIcon() {
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.rgb(255, 193, 7));
            }
        };
    }

    public void destroy() {}
}
