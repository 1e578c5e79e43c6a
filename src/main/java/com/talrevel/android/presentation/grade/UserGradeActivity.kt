/*
 * Shows the user's grade and progress toward the next one, keeps that progress current from
 * heartbeat broadcasts, and hosts a native ad. onCreate sets up the layout, a non-cancelable
 * loading dialog, the ad request and a first UserGradeLoader run, then registers vpnHeartReceiver.
 * Each heartbeat either reruns the loader when the grade no longer matches the stored
 * MVP_SP_KEY_USER_GRADE, or recomputes currentFsCal and redraws the progress bar and its text.
 * gradeInfoMap and maxFsCal must already be filled when a matching heartbeat arrives, and
 * onDestroy unregisters the receiver.
 */
package com.talrevel.android.presentation.grade

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.dialog.LoadingDialog
import app.grade.loader.UserGradeLoader
import app.helpers.ObjectHelper
import app.adclick.AdClickLimiter
import app.adclick.AdPointManager
import app.adclick.AdPointNormalManager
import app.adclick.NetworkHelper
import app.ui.binding.RewardLevelBinding

import com.alibaba.fastjson.JSON
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.talrevel.android.R
import com.talrevel.android.data.ad.admob.NativeAdLoader
import com.talrevel.android.domain.entity.network.UserGrade
import com.talrevel.android.domain.entity.network.VpnHeartVO

import dagger.hilt.android.AndroidEntryPoint

import crypto.CryptoHelper

import flow.AdRequestHolder

import javax.inject.Inject

import callback.FinishClickListener

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import util.MvpUtils

@AndroidEntryPoint
class UserGradeActivity : Hilt_UserGradeActivity() {


    var binding: RewardLevelBinding? = null
    val gradeMap: MutableMap<String, Any> = mutableMapOf()
    val gradeLevelMap: MutableMap<String, Int> = mutableMapOf()
    /**
     * Keyed by grade number as a string. For grades 2 to 6 the receiver reads the entry one below
     * the current grade, so that entry must exist with a non-null gradeFs.
     */
    val gradeInfoMap: MutableMap<String, UserGrade> = mutableMapOf()

    private val adLoader = NativeAdLoader(this)
    @Inject
    lateinit var networkHelper: NetworkHelper
    private var nativeAd: NativeAd? = null
    @Inject
    lateinit var mvpAdUtilsHelper: AdClickLimiter
    @Inject
    lateinit var mvpAdPointUtils: AdPointManager
    @Inject
    lateinit var mvpAdNormalPointUtils: AdPointNormalManager
    val jsonCipher: CryptoHelper = CryptoHelper(5)

    /**
     * Progress within the current grade; maxFsCal must be non-null before the receiver builds the
     * progress text.
     */
    var currentFsCal: Double? = null
    var maxFsCal: Double? = null
    /**
     * Starts at 0 and is compared with the stored grade on each heartbeat; a null value always
     * forces a reload.
     */
    var currentGrade: Int? = 0
    var gradeIconRes = R.mipmap.icon_level_c1

    //添加loading
    lateinit var loadingDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_grade
        )
        //返回
        binding!!.backLayout.setOnClickListener(FinishClickListener(this, 4))

        loadingDialog = LoadingDialog(this@UserGradeActivity)
        loadingDialog.setCancelable(false)
        // Selecting the text view lets a marquee ellipsize run, if the layout sets one.
        binding!!.levelText.isSelected = true
        //加载原生广告
        if (mvpAdUtilsHelper.canClick()) {
            adLoader.loadNativeAd("ca-app-pub-0000000000000000/2222222222", AdRequestHolder(this, 1))
        }

        // The first load passes true, while heartbeat-triggered reloads pass false.
        MainScope().launch { UserGradeLoader(true, this@UserGradeActivity).load() }

        // The filter accepts only the heartbeat action, and the receiver is removed again in
        // onDestroy.
        val intentFilter = IntentFilter()
        intentFilter.addAction("MVP_SP_KEY_VPN_HEART_TO_GRADE")
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(vpnHeartReceiver, intentFilter)
    }


    /**
     * Built by a property initializer during construction, so it already exists when onCreate
     * registers it, even though it is declared below.
     */
    private val vpnHeartReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && intent.action == "MVP_SP_KEY_VPN_HEART_TO_GRADE") {
                val jsonData = intent.getStringExtra("jsonData")
                // jsonData must be present. It is decoded with jsonCipher before fastjson parses
                // it into VpnHeartVO.
                val vpnHeartVO: VpnHeartVO = JSON.parseObject(jsonCipher.decrypt(jsonData!!), VpnHeartVO::class.java)
                //每次更新心跳的时候 判断等级有没有发生变化
                if (currentGrade == null || currentGrade != ObjectHelper.getInstance(this@UserGradeActivity).getInt("MVP_SP_KEY_USER_GRADE")) {
                    MainScope().launch { UserGradeLoader(false, this@UserGradeActivity).load() }
                } else {
                    // For grades 2 to 6 the heartbeat total is made relative to the lower grade's
                    // threshold. At grade 3, with fsCal 1500 and gradeInfoMap["2"].gradeFs 1000,
                    // currentFsCal becomes 500. Any other grade uses the raw total.
                    if (currentGrade!! in 2..6) {
                        currentFsCal = vpnHeartVO.fsCal!! - gradeInfoMap[(currentGrade!! - 1).toString()]?.gradeFs!!
                    } else {
                        currentFsCal = vpnHeartVO.fsCal
                    }
                    // toInt truncates, so a value of 499.9 fills the bar only to 499.
                    binding!!.progressBar.progress = currentFsCal!!.toInt()
                    binding!!.setAdText(MvpUtils.format(currentFsCal!!) + "/" + MvpUtils.format(maxFsCal!!))
                }
            }
        }
    }

    /**
     * Binds each asset of a loaded native ad into its view, attaching the media view only for
     * video ads. A missing call-to-action, rating or body is made INVISIBLE and keeps its space,
     * while a missing icon is made GONE.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView, isVideo: Boolean) {
        if (isVideo) {
            adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        }
        // Set other ad assets.
        adView.headlineView = adView.findViewById(R.id.tv_name)
        (adView.headlineView as TextView).text = nativeAd.headline
        adView.callToActionView = adView.findViewById(R.id.btn_action)
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }
        adView.iconView = adView.findViewById(R.id.iv_logo)
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }
        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }
        adView.bodyView = adView.findViewById(R.id.ad_body)
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }
        // Called only after every asset view has been assigned, so the ad view has all of them
        // when it takes the ad.
        adView.setNativeAd(nativeAd)
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(vpnHeartReceiver)
        // Unlike FlowActivity, this screen broadcasts BACK_HOME on every destroy.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("BACK_HOME"))
    }
}
