/*
 * A settings menu that opens a destination when a row is tapped: the app's Play Store page,
 * HelpActivity, PolicyActivity with a page address, FlowActivity or AboutUsActivity. The back icon
 * finishes the activity. A native ad is requested only when AdClickLimiter.canClick returns true.
 * onDestroy sends the same local BACK_HOME broadcast as RegionActivity.
 */
package com.talrevel.android.presentation.set

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import app.adclick.AdClickLimiter
import app.adclick.AdPointManager
import app.adclick.AdPointNormalManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.ads.nativead.NativeAd
import com.talrevel.android.R
import com.talrevel.android.data.ad.admob.NativeAdLoader
import com.talrevel.android.presentation.flows.FlowActivity
import dagger.hilt.android.AndroidEntryPoint
import flow.AdRequestHolder
import javax.inject.Inject

@AndroidEntryPoint
class SetActivity : Hilt_SetActivity(), View.OnClickListener{

    private var nativeAd: NativeAd? = null
    private var adContainer: FrameLayout? = null

    @Inject
    lateinit var mvpAdNormalPointUtils: AdPointNormalManager

    @Inject
    lateinit var mvpAdPointUtils: AdPointManager

    @Inject
    lateinit var mvpAdUtilsHelper: AdClickLimiter

    private val nativeAdLoader = NativeAdLoader(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_tell).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_help).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_policy).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_flow).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_about).setOnClickListener(this)

        if (mvpAdUtilsHelper.canClick()){
            nativeAdLoader.loadNativeAd("YOUR_SET_AD_UNIT_ID", AdRequestHolder(this, 4))
        }
    }

    override fun onClick(view: View) {

        // Each of the six ids registered in onCreate has a branch here.
        when(view.id) {
            R.id.ll_tell -> {
                try {
                    // Setting the package limits the VIEW intent to the Play Store app, and the
                    // URI is built from this app's own package name.
                    val intent = Intent("android.intent.action.VIEW")
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                    intent.data = uri
                    intent.setPackage("com.android.vending")
                    startActivity(intent)
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            R.id.ll_help -> {
                val intent = Intent(this,HelpActivity::class.java)
                startActivity(intent)
            }


            R.id.ll_policy -> {
                val intent = Intent(this,PolicyActivity::class.java)
                // PolicyActivity reads this "url" extra and requires it to be non-null.
                startActivity(intent.putExtra("url", "https://privacy.example/"))
            }

            R.id.ll_about -> {
                val intent = Intent(this,AboutUsActivity::class.java)
                startActivity(intent)
            }

            R.id.ll_flow -> {
                startActivity(
                    Intent(
                        this,
                        FlowActivity::class.java
                    ).putExtra("from", false)
                )
            }


            R.id.iv_back -> {
               finish()
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The broadcast is sent on every destroy, whichever row was used, and only in-process
        // receivers get it.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
            Intent("BACK_HOME")
        )
    }

}
