/*
 * Runs a gift screen. onCreate binds the layout, wires the back and start buttons to
 * GiftClickListener, and collects the four corner layouts in a list. It then shows a loading
 * dialog while loadGiftList runs in a MainScope coroutine. If the injected click limiter allows
 * it, onCreate also requests a native ad, and populateNativeAdView can bind a loaded NativeAd's
 * fields into a NativeAdView. updateLayoutBackground depends on onCreate having filled layoutViews
 * first, and onDestroy cancels the scope and dismisses the dialog.
 */
package com.talrevel.android.presentation.sign

import app.adclick.AdClickLimiter
import app.adclick.AdPointManager
import app.adclick.AdPointNormalManager
import app.adclick.NetworkHelper
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.binding.GiftIntroBinding
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.talrevel.android.R
import com.talrevel.android.data.ad.admob.NativeAdLoader
import crypto.CryptoHelper
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.LoadingDialog
import flow.AdRequestHolder
import app.sign.request.GiftClickListener
import app.sign.request.loadGiftList
import com.talrevel.android.domain.entity.network.GiftItem
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GiftActivity : Hilt_GiftActivity() {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: GiftIntroBinding
    @Inject
    lateinit var networkHelper: NetworkHelper
    var selectedIndex: Int = 0
    /**
     * Created in onCreate and handed to the binding as the reward map, so the layout reads this
     * same instance.
     */
    lateinit var map: HashMap<String, Any?>
    var nativeAd: NativeAd? = null
    @Inject
    lateinit var mvpAdUtilsHelper: AdClickLimiter
    @Inject
    lateinit var mvpAdPointUtils: AdPointManager
    @Inject
    lateinit var mvpAdNormalPointUtils: AdPointNormalManager
    lateinit var loadingDialog: LoadingDialog

    var wonPosition: Int? = null
    var claimState: Int? = null
    /**
     * After onCreate the order is left-top, right-top, right-bottom, left-bottom, so indices 0 to
     * 3 go clockwise around the corners.
     */
    var layoutViews: ArrayList<RelativeLayout> = arrayListOf()
    val MAX_COUNT = 100
    var MIN_COUNT = 5
    /**
     * Runs on the main dispatcher and is cancelled in onDestroy.
     */
    val scope = MainScope()
    val cache = linkedMapOf<String, Any>()
    /**
     * Built during field initialisation, before onCreate runs, with this activity passed in.
     */
    val admobAdLoader = NativeAdLoader(this)

    val jsonCipher = CryptoHelper(5)
    val pendingItems = arrayListOf<GiftItem>()



    /**
     * For example, index 2 restyles rightBottomLayout, while 4 or -1 falls through the when and
     * changes nothing. Calling it before onCreate fills layoutViews throws
     * IndexOutOfBoundsException even for 0 to 3.
     */
    fun updateLayoutBackground(index: Int, isSelected: Boolean) {
        // 仅索引 0~3 对应四个布局，其余索引不处理
        when (index) {
            0, 1, 2, 3 -> {
                val layout = layoutViews[index]
                val selectedBg = R.drawable.background_color1_box_color3_1half_10 // 选中状态背景
                val unselectedBg = R.drawable.background_color6_box_color3_1half_10 // 未选中状态背景
                // 选中和未选中状态使用不同背景
                layout.setBackgroundResource(
                    if (isSelected) selectedBg else unselectedBg
                )
            }
        }
    }

    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView,isLarge: Boolean) {
        // The media view is registered only for the large layout, so a small ad view keeps no
        // mediaView.
        if (isLarge){
            // 设置多媒体视图
            adView.mediaView = adView.findViewById<View>(
                R.id.ad_media
            ) as MediaView
        }

        // The headline has no null branch; if tv_name is absent from adView, the !! on the next
        // line throws.
        adView.headlineView = adView.findViewById<TextView>(R.id.tv_name)
        (adView.headlineView as TextView?)!!.text = nativeAd.headline

        adView.callToActionView = adView.findViewById<Button>(R.id.btn_action)
        // A missing call to action uses INVISIBLE and keeps its space, whereas a missing icon
        // below uses GONE and collapses it.
        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button?)!!.text = nativeAd.callToAction
        }

        adView.iconView = adView.findViewById<ImageView>(R.id.iv_logo)
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)!!.setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }

        adView.starRatingView = adView.findViewById<RatingBar>(R.id.ad_stars)
        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar?)!!.rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }

        adView.bodyView = adView.findViewById<TextView>(R.id.ad_body)
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView?)!!.text = nativeAd.body
        }

        // Called last, after every asset view has been registered on adView.
        adView.setNativeAd(nativeAd)  // 绑定数据
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lucky)
        // 初始化加载对话框
        loadingDialog = LoadingDialog(this)
        // The user cannot dismiss the dialog with back, so it stays up until code dismisses it;
        // onDestroy is one such place.
        loadingDialog.setCancelable(false)



        // A marquee TextView scrolls only while it is selected.
        binding.contentText.isSelected = true // 文字跑马灯

        binding.backLayout.setOnClickListener(GiftClickListener(this, 0))

        // The map must exist before setRewardMap passes it to the binding.
        map = hashMapOf<String, Any?>()
        binding.setRewardMap(map)

        // 四个RelativeLayout的集合
        layoutViews = arrayListOf(
            binding.leftTopLayout,
            binding.rightTopLayout,
            binding.rightBottomLayout,
            binding.leftBottomLayout
        )

        binding.startButton.setOnClickListener(GiftClickListener(this, 1))

        // The gift list starts loading before any ad request is made.
        showLoadingAndLoadGifts()
        // The native ad is requested only when canClick returns true; otherwise no ad load starts
        // here.
        if (mvpAdUtilsHelper.canClick()) {
            val adRequestTag = AdRequestHolder(this,5)
            admobAdLoader.loadNativeAd("ca-app-pub-0000000000000000/0000000000", adRequestTag)
        }


    }
    fun showLoadingAndLoadGifts() {
        loadingDialog.show()
        // 协程中加载数据，避免阻塞主线程
        scope.launch { loadGiftList(this@GiftActivity) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消所有协程任务，避免内存泄漏
        scope.cancel()
        // Runs after the scope is cancelled, so the dialog is dismissed even when loading never
        // finished.
        loadingDialog.dismiss()
    }

    companion object{
        /**
         * Equals the initial value of selectedIndex.
         */
        const val DEFAULT_INDEX = 0
    }
}
