/*
 * Shows a region picker with an area list in a ListView backed by mDataArea and a web list in a
 * RecyclerView backed by mDataWeb, with a RegionModeCheckListener on the rgTab radio group.
 * onCreate builds the views, connects the adapters and listeners, starts loadRegions in a
 * coroutine, starts a repeating timer task and requests a native ad if the click limiter allows
 * one. onDestroy stops the timer and the ping executor and sends a local BACK_HOME broadcast.
 * toRegion turns a chosen node into a Region with one endpoint.
 */
package com.talrevel.android.presentation.region

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.adclick.AdClickLimiter
import app.adclick.AdPointManager
import app.adclick.AdPointNormalManager
import app.adclick.NetworkHelper
import app.dialog.LoadingDialog
import app.list.RegionAdapter
import app.list.RegionRecyclerAdapter
import app.region.loadRegions
import app.region.RegionItemClickListener
import app.region.RegionModeCheckListener
import app.region.RegionRouter
import app.region.WebRegionScrollListener
import app.ui.NodePingTask
import app.ui.binding.AbstractNodeListBinding
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.talrevel.android.data.repository.CacheRepositoryImpl
import callback.FinishClickListener
import com.google.android.gms.ads.nativead.NativeAd
import com.talrevel.android.R
import com.talrevel.android.data.ad.admob.NativeAdLoader
import com.talrevel.android.domain.entity.network.Endpoint
import com.talrevel.android.domain.entity.network.MvpNode
import com.talrevel.android.domain.entity.network.MvpNodeAd
import com.talrevel.android.domain.entity.network.Region
import crypto.CryptoHelper
import dagger.hilt.android.AndroidEntryPoint
import flow.AdRequestHolder
import javax.inject.Inject
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import ping.PingScheduler
import java.util.Timer
import java.util.concurrent.Executors

@AndroidEntryPoint
class RegionActivity : Hilt_RegionActivity() {

    private var nativeAd: NativeAd? = null

    lateinit var binding: AbstractNodeListBinding

    @Inject
    lateinit var mvpAdPointUtils: AdPointManager

    @Inject
    lateinit var cacheRepository: CacheRepositoryImpl

    @Inject
    lateinit var networkHelper: NetworkHelper

    /**
     * The same list object is handed to RegionAdapter in onCreate, so assigning a new list to this
     * field later would leave the adapter showing the old one.
     */
    lateinit var mDataArea: ArrayList<MvpNodeAd>

    lateinit var adapterArea: RegionAdapter

    /**
     * Shared with regionWebAdapter in the same way that mDataArea is shared with adapterArea.
     */
    lateinit var mDataWeb: ArrayList<MvpNodeAd>

    lateinit var regionWebAdapter: RegionRecyclerAdapter

    @Inject
    lateinit var mvpAdUtilsHelper: AdClickLimiter

    @Inject
    lateinit var mvpAdNormalPointUtils: AdPointNormalManager

    lateinit var nodeList: ArrayList<MvpNode>

    lateinit var tempList: ArrayList<MvpNode>

    lateinit var loadingDialog: LoadingDialog

    val nativeAdLoader = NativeAdLoader(this)

    val pingScheduler = PingScheduler()

    val jsonCipher = CryptoHelper(5)

    /**
     * Both are assigned only in onCreate, and onDestroy calls timer.cancel, so onDestroy relies on
     * onCreate having run.
     */
    lateinit var timerTask: ScheduledTask
    lateinit var timer: Timer

    @SuppressLint("WrongConstant", "SetTextI18n", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_region
        )
        val mvpIcon = findViewById<ImageView>(R.id.iv_node_icon);
        val stickyText = findViewById<TextView>(R.id.sticky_text)
        val groundRL = findViewById<RelativeLayout>(R.id.rl_ground)
        // Because the dialog is not cancelable, the back key cannot dismiss it, and code has to
        // dismiss it.
        loadingDialog = LoadingDialog(this).apply {
            setCancelable(false)
        }
        // The tab is checked before the check-change listener is attached below, so this first
        // selection does not reach RegionModeCheckListener.
        binding.rgTab.check(R.id.rb_area)

        binding.ivBack.setOnClickListener(FinishClickListener(this, 5))

        val pingCallback = NodePingTask(this, 25)

        // Ping work runs on a pool of 3 threads, and completions go to pingCallback.
        pingScheduler.apply {
            callback = pingCallback
            executor = Executors.newFixedThreadPool(3)
        }


        // The lists are created before the adapters because the adapters keep these exact
        // references.
        mDataArea = ArrayList()
        mDataWeb = ArrayList()
        nodeList = ArrayList()
        tempList = ArrayList()

        adapterArea = RegionAdapter(this,mDataArea)
        binding.lvNodeArea.adapter = adapterArea
        binding.lvNodeArea.onItemClickListener = RegionItemClickListener(this)
        val router = RegionRouter(this)
        regionWebAdapter = RegionRecyclerAdapter(this,mDataWeb,router)

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        binding.rvList.apply {
            this.layoutManager = layoutManager
            adapter = regionWebAdapter

            // The scroll listener gets the sticky header views that were looked up at the start of
            // onCreate.
            addOnScrollListener(WebRegionScrollListener(groundRL, this@RegionActivity, stickyText, mvpIcon))
        }

        binding.rgTab.setOnCheckedChangeListener(RegionModeCheckListener(this, stickyText))

        // MainScope runs on the main dispatcher, so loadRegions starts as a coroutine and onCreate
        // returns before it finishes.
        MainScope().launch { loadRegions() }
        timer = Timer()
        timerTask = ScheduledTask(this, 1)
        // The first run happens after 500 ms and later runs every 500 ms, all on the Timer's own
        // background thread rather than the UI thread.
        timer.schedule(timerTask, 500, 500)

        // A native ad is requested only when canClick returns true, and AdRequestHolder receives
        // the load result.
        if (mvpAdUtilsHelper.canClick()){
            nativeAdLoader.loadNativeAd("YOUR_REGION_AD_UNIT_ID", AdRequestHolder(this, 2))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the Timer discards timerTask and any later runs, so no tick can fire after
        // the activity is gone.
        timer.cancel()
        // shutdown stops new ping tasks from being accepted, while tasks already submitted may
        // still finish.
        pingScheduler.executor?.shutdown()
        // Sent through LocalBroadcastManager, so only receivers in this app's process get
        // BACK_HOME.
        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
            Intent("BACK_HOME")
        )
    }

    companion object {
        const val INITIAL_STATE = 0

        /**
         * Every field read from node uses !!, so a null wgHost, wgIcon, wgName or wgNode throws
         * NullPointerException rather than giving a partial Region.
         */
        fun toRegion(
            activity: RegionActivity,
            node: MvpNode
        ): Region {
            // The port is fixed, so every Region built here has one endpoint with the single port
            // 30001, whatever the node holds.
            val portsList = ArrayList<Int>()
            portsList.add(30001)

            val endpointList = ArrayList<Endpoint>()
            endpointList.add(
                Endpoint(
                    address = node.wgHost!!,
                    portList = portsList
                )
            )
            // The id comes from wgIcon, the name from wgName and vpnId from wgNode, while wgHost
            // is used only as the endpoint address.
            return Region(
                endpointList = endpointList,
                id = node.wgIcon!!,
                name = node.wgName!!,
                vpnId = node.wgNode!!
            )
        }
    }

}
