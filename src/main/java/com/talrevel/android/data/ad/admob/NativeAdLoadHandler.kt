/*
 * Places a freshly loaded native ad into the current screen's ad frame, or drops it if the screen
 * is closing. The handler reads the activity from the request holder when the ad arrives. It then
 * inflates a NativeAdView, lets certain screens fill it with their own binding methods, and falls
 * back to a generic binding otherwise. Last, it swaps the view into the frame in place of any
 * earlier ad.
 */
package com.talrevel.android.data.ad.admob

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.talrevel.android.R
import com.talrevel.android.presentation.grade.UserGradeActivity
import com.talrevel.android.presentation.sign.GiftActivity
import com.talrevel.android.presentation.sign.SignActivity
import flow.AdRequestHolder

/**
 * Places a loaded native ad in its screen's ad frame: the screen fills the ad's views where it
 * has a way to, otherwise the headline, body and action button are shown (the button hidden when
 * the ad has none).
 */
class NativeAdLoadHandler(private val holder: AdRequestHolder) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        val activity = holder.activity
        // The ad may arrive after the screen has started closing; nothing will show it then, so it
        // is destroyed here rather than kept.
        if (activity.isFinishing || activity.isDestroyed) {
            ad.destroy()
            return
        }
        // The full-size frame takes precedence; if a layout has neither frame, the method returns
        // and the ad is not placed anywhere.
        val frame = activity.findViewById<FrameLayout>(R.id.fl_ad)
            ?: activity.findViewById(R.id.fl_ad_small) ?: return
        // Passing false for attachToRoot gives the view the frame's layout params without adding
        // it yet; the view is added only after it is bound.
        val adView = LayoutInflater.from(activity).inflate(R.layout.native_ad_view, frame, false) as NativeAdView
        when (activity) {
            is UserGradeActivity -> activity.populateNativeAdView(ad, adView, false)
            is GiftActivity -> activity.populateNativeAdView(ad, adView, false)
            is SignActivity -> activity.bindNativeAd(ad, adView, false)
            else -> {
                adView.headlineView = adView.findViewById<TextView>(R.id.tv_name).apply { text = ad.headline }
                adView.bodyView = adView.findViewById<TextView>(R.id.ad_body).apply { text = ad.body }
                adView.callToActionView = adView.findViewById<Button>(R.id.btn_action).apply {
                    text = ad.callToAction
                    // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                    // shift when an ad has no call to action.
                    visibility = if (ad.callToAction == null) View.INVISIBLE else View.VISIBLE
                }
                // The ad is attached only after the headline, body and button views are
                // registered, so those views are tied to this ad.
                adView.setNativeAd(ad)
            }
        }
        // Clearing the frame first leaves exactly one ad view in it when ads arrive one after
        // another.
        frame.removeAllViews()
        frame.addView(adView)
    }
}
