/*
 * Shows a pull-to-refresh list of flow items for the category named in the launching intent, with
 * an optional native ad. onCreate wires the data-bound layout, an adapter over adapterItems, and
 * the click and refresh listeners, then starts loadFlowState on mainScope. Later reloads go
 * through refreshData, which runs loadFlowList on the same scope. Paging fields and item lists are
 * public so the flow listeners built with this activity can reach them.
 */
package com.talrevel.android.presentation.flows

import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil

import com.google.android.gms.ads.nativead.NativeAd
import com.talrevel.android.R
import com.talrevel.android.data.ad.admob.NativeAdLoader
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader

import dagger.hilt.android.AndroidEntryPoint

import flow.AdRequestHolder
import flow.FlowClickListener
import flow.FlowItemAdapter
import flow.FlowLabels
import flow.loadFlowList
import flow.FlowPopupWindow
import flow.FlowRefreshListener
import flow.loadFlowState
import flow.PopupItem

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import crypto.CryptoHelper

import app.adclick.AdClickLimiter
import app.adclick.AdPointManager
import app.adclick.AdPointNormalManager
import app.adclick.NetworkHelper

import app.ui.binding.FlowListBinding

import androidx.localbroadcastmanager.content.LocalBroadcastManager

@AndroidEntryPoint
class FlowActivity: Hilt_FlowActivity() {

    var binding: FlowListBinding? = null
    lateinit var flowViewModel: PopupItem
    var popupWindow: FlowPopupWindow? = null

    /**
     * Scope for the list loads; MainScope runs its coroutines on the main thread.
     */
    private val mainScope = MainScope()
    @Inject
    lateinit var networkHelper: NetworkHelper
    private val adLoader = NativeAdLoader(this)
    private var nativeAd: NativeAd? = null
    @Inject
    lateinit var mvpAdUtilsHelper: AdClickLimiter
    @Inject
    lateinit var mvpAdPointUtils: AdPointManager
    @Inject
    lateinit var mvpAdNormalPointUtils: AdPointNormalManager
    val jsonCipher = CryptoHelper(5)

    val itemList: ArrayList<Any> = ArrayList()
    /**
     * Paging state starts at page 1, with 10 items per page.
     */
    var pageIndex = 1
    val pageSize = 10
    private var startPage: Int = 1
    /**
     * Stays -1 until onCreate reads the type extra, and remains -1 when that extra is missing.
     */
    var launchType: Int = -1
    var listPoiTotal = 1

    private var fromHome = false

    /**
     * The same instance is handed to the adapter in onCreate, so this list is what the
     * RecyclerView renders.
     */
    val adapterItems = ArrayList<Any>()
    lateinit var adapter: FlowItemAdapter

    /**
     * A fixed US English locale keeps the formatted digits and separators the same whatever the
     * device locale.
     */
    val dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale("en", "US"))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_flow)
        adapter = FlowItemAdapter(this, adapterItems)
        binding!!.recyclerView.adapter = adapter
        // Extras are read before flowViewModel is built, because launchType selects its label from
        // FlowLabels.
        intent?.let {
            launchType = it.getIntExtra("type", -1)
            fromHome = it.getBooleanExtra("from", false)
        }
        flowViewModel = PopupItem(FlowLabels.getInstance(this).labels.get(launchType).toString(), launchType, true)
        binding!!.viewModel = flowViewModel

        // The integer passed to each FlowClickListener tells the title action apart from the back
        // action.
        binding!!.titleText.setOnClickListener(FlowClickListener(this,0))
        binding!!.backLayout.setOnClickListener(FlowClickListener(this, 1))
        val header = ClassicsHeader(this)
        binding!!.refreshLayout.setRefreshHeader(header)
        val footer = ClassicsFooter(this)
        binding!!.refreshLayout.setRefreshFooter(footer)
        // Pull-to-refresh and load-more each get their own FlowRefreshListener over this activity.
        binding!!.refreshLayout.setOnRefreshListener(FlowRefreshListener(this))
        binding!!.refreshLayout.setOnLoadMoreListener(FlowRefreshListener(this))

        mainScope.launch { loadFlowState() }

        // The native ad is requested only when the click limiter allows it.
        if (mvpAdUtilsHelper.canClick()) {
            adLoader.loadNativeAd("ca-app-pub-0000000000000000/1111111111", AdRequestHolder(this, 0))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only launches that passed from=true notify the home screen on exit.
        if (fromHome){
            LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(Intent("BACK_HOME"))
        }
    }

    /**
     * Each call starts a new loadFlowList coroutine on mainScope; it neither waits for nor cancels
     * an earlier one.
     */
    fun refreshData() {

        mainScope.launch { loadFlowList() }

    }

}
