/*
 * Shows the help page and closes it when the back icon is tapped. When AdClickLimiter.canClick
 * returns true, it asks NativeAdLoader for a native ad and passes an AdRequestHolder built on this
 * activity to receive the result. The injected ad point managers come from Hilt through the
 * generated Hilt_HelpActivity base class.
 */
package com.talrevel.android.presentation.set

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.adclick.AdClickLimiter
import app.adclick.AdPointManager
import app.adclick.AdPointNormalManager
import com.google.android.gms.ads.nativead.NativeAd
import com.talrevel.android.R
import com.talrevel.android.data.ad.admob.NativeAdLoader
import dagger.hilt.android.AndroidEntryPoint
import flow.AdRequestHolder
import javax.inject.Inject

@AndroidEntryPoint
class HelpActivity : Hilt_HelpActivity(), View.OnClickListener{

    @Inject lateinit var mvpAdNormalPointUtils: AdPointNormalManager
    @Inject lateinit var mvpAdPointUtils: AdPointManager
    @Inject lateinit var mvpAdUtilsHelper: AdClickLimiter

    private var nativeAd: NativeAd? = null
    private var adContainer: FrameLayout? = null

    /**
     * The loader is built during construction with this activity, before onCreate runs.
     */
    private val nativeAdLoader = NativeAdLoader(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        // If canClick returns false, no ad request is made while this activity lives.
        if (mvpAdUtilsHelper.canClick()){
            nativeAdLoader.loadNativeAd("YOUR_HELP_AD_UNIT_ID", AdRequestHolder(this, 3))
        }
    }

    override fun onClick(view: View) {
        if (view.id == R.id.iv_back){
            finish()
        }
    }

}
