/*
 * Shows a seven-day sign-in screen with a native ad and a reward prompt on exit. On each resume it
 * shows a loading dialog and launches the sign request. The sign list arrives later as an
 * encrypted JSON broadcast, which the receiver decrypts, parses and turns into a map keyed "1" to
 * "7" that is bound to the layout. Day clicks and the exit path both read that map, so they do
 * nothing useful until the first broadcast has filled it. The scope, ad and receiver are all
 * released in onDestroy.
 */
package com.talrevel.android.presentation.sign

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

import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil

import app.dialog.ConfirmDialog
import app.dialog.LoadingDialog
import app.sign.request.SignDayState
import app.sign.request.SignDialogCallback
import app.sign.request.SignDialogCancelListener
import app.sign.request.SignInLambda
import app.sign.request.sendSignRequest
import flow.AdRequestHolder

import app.adclick.AdClickLimiter
import app.adclick.AdPointManager
import app.adclick.AdPointNormalManager
import app.adclick.NetworkHelper

import app.ui.binding.ActivitySignBinding

import com.alibaba.fastjson.JSON
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.talrevel.android.R
import com.talrevel.android.data.ad.admob.NativeAdLoader
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.domain.entity.network.SignListResponse

import util.ToastHelper

import crypto.CryptoHelper

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import java.util.HashMap

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Data-bound activity that also acts as the click listener for its cells; every click goes through
 * onClick.
 */
class SignActivity : Hilt_SignActivity(), View.OnClickListener {
    var binding: ActivitySignBinding? = null
    var nativeAd: NativeAd? = null
    @Inject lateinit var mvpAdUtilsHelper: AdClickLimiter
    @Inject lateinit var mvpAdPointUtils: AdPointManager
    @Inject lateinit var mvpAdNormalPointUtils: AdPointNormalManager
    @Inject lateinit var networkHelper: NetworkHelper

    /**
     * Keyed by each datum's dataPoi as a string, so the lookups of "1" to "7" only hit when the
     * server uses those positions. It stays empty until the first broadcast, and both onClick and
     * finishOrShowSignReward bail out while it is empty.
     */
    lateinit var map: HashMap<String, SignDayState>
    lateinit var loadingDialog: LoadingDialog
    var signListResponse: SignListResponse? = null
    val scope = MainScope()
    val admobLoader = NativeAdLoader(this)
    /**
     * Used only by the receiver, to decrypt the jsonData extra before it is parsed.
     */
    val jsonCipher = CryptoHelper(5)

    /**
     * Enabled from construction, so back presses never finish directly but always go through
     * finishOrShowSignReward.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishOrShowSignReward()
        }
    }

    // Rebuilds the day cells from the sign list delivered by broadcast
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null && "MVP_RECEIVER_USER_SIGN" == intent.action) {
                val jsonData = intent.getStringExtra("jsonData")
                // The payload is decrypted first, then parsed as SignListResponse, which is kept
                // in a field.
                signListResponse = JSON.parseObject(jsonCipher.decrypt(jsonData!!), SignListResponse::class.java)
                val datas = signListResponse!!.datas
                // Cleared before refilling so that days missing from a newer list do not linger;
                // with an empty list the map ends up empty and setLabelMap is not called again.
                map.clear()
                if (datas!!.size > 0) {
                    for (datum in datas) {
                        val isToday = isInPeriod(datum.dayBe, datum.dayEnd)
                        // The highlighted background goes only to a day whose period contains now
                        // and whose dayState is not 1. For example, an in-period day with dayState
                        // 0 gets background_color1_6, while a signed or out-of-period day gets the
                        // boxed background.
                        val drawable = if (isToday && !(datum.dayState != null && datum.dayState == 1)) {
                            getDrawable(R.drawable.background_color1_6)
                        } else {
                            getDrawable(R.drawable.background_color4_box_color3_6)
                        }
                        // The label is rdFs truncated to a whole number plus a new line and "MB",
                        // so an rdFs of 200.5 gives "200\nMB". The last flag is true only when
                        // dayState is 1 and rwState is 2.
                        map["${datum.dataPoi}"] = SignDayState(
                            drawable!!, datum.dataPoi!!, "" + datum.rdFs!!.toLong() + "\nMB",
                            datum.dayState != null && datum.dayState == 1,
                            isInPeriod(datum.dayBe, datum.dayEnd),
                            (datum.dayState!! == 1) and (datum.rwState!! == 2)
                        )
                    }
                    binding!!.setLabelMap(map)
                }
            }
        }
    }

    /**
     * The result does not come back from this call; the map is refreshed when the receiver gets
     * the MVP_RECEIVER_USER_SIGN broadcast.
     */
    fun fetchSignList() {
        loadingDialog.show()
        scope.launch { sendSignRequest(this@SignActivity) }
    }

    /**
     * Keeps the ad in a field so that onDestroy can destroy it. When an asset is missing, the
     * call-to-action, stars and body become INVISIBLE and keep their space, while the icon becomes
     * GONE and collapses. setNativeAd is called last, after every asset view has been registered.
     */
    fun bindNativeAd(nativeAd: NativeAd, adView: NativeAdView, isMedia: Boolean) {
        this.nativeAd = nativeAd
        if (isMedia) {
            // The media view is registered only when the caller asks for it, so layouts without
            // ad_media can pass false.
            adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView
        }
        adView.headlineView = adView.findViewById(R.id.tv_name)
        (adView.headlineView as TextView?)!!.text = nativeAd.headline
        adView.callToActionView = adView.findViewById(R.id.btn_action)
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
        }

        adView.iconView = adView.findViewById(R.id.iv_logo)
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)!!.setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }

        adView.starRatingView = adView.findViewById(R.id.ad_stars)
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar?)!!.rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }

        adView.bodyView = adView.findViewById(R.id.ad_body)

        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView?)!!.text = nativeAd.body
        }

        adView.setNativeAd(nativeAd)
    }

    fun signForDay(day: Int) {
        loadingDialog.show()
        // The loading dialog is shown before the coroutine starts, because the dialog cannot be
        // cancelled by the user.
        scope.launch { SignInLambda(this@SignActivity, day)() }
    }

    /**
     * Clicks are ignored until the map is filled, including the gift cell. A day whose period
     * contains now is signed with its points. A day that is neither in period nor signed shows
     * toast_006, and an already signed past day does nothing.
     */
    override fun onClick(v: View?) {
        if (map.size == 0) {
            return
        }
        when (v!!.id) {
            R.id.ll_day1 -> {
                if ((map["1"])!!.isInPeriod) {
                    signForDay((map["1"])!!.points)
                } else if (!(map["1"])!!.isSigned) {
                    ToastHelper().show(this, getString(R.string.toast_006))
                }
            }

            R.id.ll_day2 -> {
                if ((map["2"])!!.isInPeriod) {
                    signForDay((map["2"])!!.points)
                } else if (!(map["2"])!!.isSigned) {
                    ToastHelper().show(this, getString(R.string.toast_006))
                }
            }

            R.id.ll_day3 -> {
                if ((map["3"])!!.isInPeriod) {
                    signForDay((map["3"])!!.points)
                } else if (!(map["3"])!!.isSigned) {
                    ToastHelper().show(this, getString(R.string.toast_006))
                }
            }

            R.id.ll_day4 -> {
                if ((map["4"])!!.isInPeriod) {
                    signForDay((map["4"])!!.points)
                } else if (!(map["4"])!!.isSigned) {
                    ToastHelper().show(this, getString(R.string.toast_006))
                }
            }

            R.id.ll_day5 -> {
                if ((map["5"])!!.isInPeriod) {
                    signForDay((map["5"])!!.points)
                } else if (!(map["5"])!!.isSigned) {
                    ToastHelper().show(this, getString(R.string.toast_006))
                }
            }

            R.id.ll_day6 -> {
                if ((map["6"])!!.isInPeriod) {
                    signForDay((map["6"])!!.points)
                } else if (!(map["6"])!!.isSigned) {
                    ToastHelper().show(this, getString(R.string.toast_006))
                }
            }

            R.id.ll_day7 -> {
                if ((map["7"])!!.isInPeriod) {
                    signForDay((map["7"])!!.points)
                } else if (!(map["7"])!!.isSigned) {
                    ToastHelper().show(this, getString(R.string.toast_006))
                }
            }

            R.id.ll_gift -> startActivity(Intent(this, GiftActivity::class.java))
        }
    }

    /**
     * The map is created and bound before any listener can fire, so onClick never reads an
     * uninitialised map.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign)
        loadingDialog = LoadingDialog(this)
        // Not cancellable, so the user cannot dismiss it while a request is in flight.
        loadingDialog.setCancelable(false)
        // Sets the selected state, which TextView marquee scrolling needs.
        binding!!.tvRewardedName.isSelected = true
        map = HashMap()
        binding!!.setLabelMap(map)
        binding!!.llHelp.setOnClickListener(this)
        binding!!.llConnect.setOnClickListener(this)
        binding!!.llNode.setOnClickListener(this)
        binding!!.llSign.setOnClickListener(this)
        binding!!.llUse.setOnClickListener(this)
        binding!!.llGround.setOnClickListener(this)
        binding!!.llTitle.setOnClickListener(this)
        binding!!.llFooter.setOnClickListener(this)
        // The flow cell takes the same exit path as the back button.
        binding!!.llFlow.setOnClickListener { finishOrShowSignReward() }

        // The ad is requested only when the click limiter allows it; otherwise nativeAd stays
        // null.
        if (mvpAdUtilsHelper.canClick()) {
            admobLoader.loadNativeAd(
                "ca-app-pub-0000000000000000/0000000000", AdRequestHolder(this, 6)
            )
        }

        val intentFilter = IntentFilter()
        intentFilter.addAction("MVP_RECEIVER_USER_SIGN")
        // Registered with the application context, and unregistered with the same context in
        // onDestroy.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(receiver, intentFilter)

        onBackPressedDispatcher.addCallback(this, backCallback)
    }

    /**
     * Cancelling the scope stops pending sign coroutines from touching the destroyed activity.
     * BACK_HOME is sent on every destroy.
     */
    override fun onDestroy() {
        super.onDestroy()

        scope.cancel()
        nativeAd?.destroy()

        LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(receiver)
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("BACK_HOME"))
    }

    /**
     * Refetching on every resume refreshes the map after returning from GiftActivity or from a
     * dialog.
     */
    override fun onResume() {
        super.onResume()
        fetchSignList()
    }

    /**
     * Scans days 1 to 7 and takes the first one whose period contains now; position stays 0 when
     * none does. The reward dialog appears only when the flag in MvpDataCenter is true. The flag
     * is cleared before the dialog shows, so later exits finish directly until something sets it
     * again. For example, if day 3 is in period with the label "200\nMB", the message is sign_006
     * followed by " +200 MB".
     */
    fun finishOrShowSignReward() {
        val position = Ref.IntRef()
        if (map.size == 0) {
            finish()
            return
        }
        // return@run ends the scan at the first match, so later days cannot overwrite the chosen
        // position.
        run {
            if (map["1"] != null && (map["1"])!!.isInPeriod) {
                position.element = 1
                return@run
            }
            if (map["2"] != null && (map["2"])!!.isInPeriod) {
                position.element = 2
                return@run
            }
            if (map["3"] != null && (map["3"])!!.isInPeriod) {
                position.element = 3
                return@run
            }
            if (map["4"] != null && (map["4"])!!.isInPeriod) {
                position.element = 4
                return@run
            }
            if (map["5"] != null && (map["5"])!!.isInPeriod) {
                position.element = 5
                return@run
            }
            if (map["6"] != null && (map["6"])!!.isInPeriod) {
                position.element = 6
                return@run
            }
            if (map["7"] != null && (map["7"])!!.isInPeriod) {
                position.element = 7
            }
        }
        if (position.element != 0) {
            if (MvpDataCenter.getInstance(this).mvpIsShowSignDialog) {
                MvpDataCenter.getInstance(this).mvpIsShowSignDialog = false
                val confirmDialog = ConfirmDialog(this)
                confirmDialog.setCancelable(false)
                confirmDialog.iconRes = R.mipmap.icon_reward
                confirmDialog.message = (getString(R.string.sign_006) + " +" + (map[""
                        + position.element]
                    )!!.label.replace("\n", " "))
                // The IntRef itself is passed, so the callback sees the chosen day.
                confirmDialog.setOptions(getString(R.string.dialog_003), SignDialogCallback(confirmDialog, this, position))
                confirmDialog.firstText = getString(R.string.dialog_002)
                confirmDialog.host = SignDialogCancelListener(this)
                confirmDialog.show()
                // Returning here keeps the activity open while the dialog is up; every other path
                // reaches finish.
                return
            }
        }
        finish()
    }

    companion object {
        // True while the current time lies after begin and before end
        @JvmStatic
        fun isInPeriod(begin: Long?, end: Long?): Boolean {
            if (begin != null && end != null) {
                val now = System.currentTimeMillis()
                if (begin + 1L <= now && now < end) {
                    return true
                }
            }
            return false
        }
    }
}
