/*
 * Feeds a RecyclerView on the region page. It creates holders for view type 1 (node rows) or 0
 * (native ad rows) and fills node rows with a group header, names, icons, check state and signal
 * strength. A group header shows at index 0 and wherever a node's groName differs from the node
 * before it, except that index 4 looks back two places when the item at index 3 has type 1. Each
 * bound row gets a RegionClickHandler of type 0 carrying its position and this adapter, through
 * which the handler reaches the presenter's activity.
 */
package app.list

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.region.RegionRouter
import com.talrevel.android.R
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.domain.entity.network.MvpNode
import com.talrevel.android.domain.entity.network.MvpNodeAd
import com.talrevel.android.presentation.region.MvpNativeAd
import util.MvpUtils

/**
 * 区域页使用的节点列表适配器（RecyclerView）。
 *
 * 显示节点分组标题、节点图标、分组图标、选中状态图标和信号强度图标。
 * 点击节点时在主线程协程中处理节点选择。
 *
 * @param context  上下文。
 * @param items    显示的节点数据对象列表。
 * @param presenter 拥有 activity 引用的 RegionRouter。
 */
class RegionRecyclerAdapter(
    val context: Context,
    val items: ArrayList<MvpNodeAd>,
    val presenter: RegionRouter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = items.size

    // 所有项均为节点类型 1。
    override fun getItemViewType(position: Int): Int {
        items[position]
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val baseHolder = holder as BaseViewHolder
        val isAdHolder = baseHolder is AdViewHolder

        // ----- 广告视图类型 -----
        if (isAdHolder) {
            val ad = items[position] as MvpNativeAd
            requireNotNull(ad)
            throw NullPointerException()
        }

        // ----- 默认（节点）视图类型的填充 -----
        if (baseHolder is ItemViewHolder) {
            val item = items[position]
            // Cast to MvpNode; the neighbour used for the header check is cast too, so both must
            // be nodes.
            val node = item as MvpNode

            val view = baseHolder.itemView

            // 确定此位置是否需要显示分组标题（sticky header）。
            if (position == 0) {
                baseHolder.groundLayout.setVisibility(View.VISIBLE)
                val groName = node.groName
                baseHolder.stickyText.setText(groName)
                // The tag records the header case: 0 for the first row, 1 when a new group starts
                // at this row, and 2 when the row continues the group above.
                view.setTag(0)
            } else {
                // Example: with items [A, A, B, x, B] where x has type 1, index 4 is compared with
                // index 2, finds B equal to B, and hides its header, skipping x entirely.
                val previousNode: MvpNode

                // 位置 4 且前一项为广告（type 1）时，与往上两个索引的节点比较。
                if (position == 4 && items[position - 1].type == 1) {
                    // 当广告占据索引 3 且我们在索引 4 时，将索引 2 的节点与索引 4 进行比较。
                    previousNode = items[position - 2] as MvpNode
                } else {
                    // 正常情况：比较当前节点与前一个节点。
                    previousNode = items[position - 1] as MvpNode
                }

                val groName1 = node.groName
                val groName2 = previousNode.groName
                // TextUtils.equals treats two null group names as equal, so consecutive nodes
                // without a groName share one header.
                val isSame = TextUtils.equals(groName1, groName2)

                if (!isSame) {
                    // 组名已改变 — 显示分组标题。
                    baseHolder.groundLayout.setVisibility(View.VISIBLE)
                    val groName = node.groName
                    baseHolder.stickyText.setText(groName)
                    view.setTag(1)
                } else {
                    // 同一组 — 隐藏分组标题。
                    baseHolder.groundLayout.setVisibility(View.GONE)
                    view.setTag(2)
                }
            }

            // 设置节点点击监听器。
            val clickListener = RegionClickHandler(position, 0, this)
            // A new listener is made on every bind so it carries this position; a recycled holder
            // drops the listener from its earlier position.
            baseHolder.itemGround.setOnClickListener(clickListener)

            val wgName = node.wgName
            baseHolder.text.setText(wgName)
            // The content description is the group name, not the node name shown in the text view.
            view.setContentDescription(node.groName)

            // 根据 wgIcon 名称设置节点图标资源。
            var flagResId = R.mipmap.icon_flag_default
            val wgIcon = node.wgIcon
            if (wgIcon != null) {
                flagResId = MvpUtils.resourceId(wgIcon)
            }
            // A null wgIcon keeps the default flag, as an unknown icon does.
            baseHolder.itemIcon.setImageResource(flagResId)

            // 根据 groIcon 名称设置分组图标资源。
            var groIconResId = R.mipmap.icon_flag_default
            val groIcon = node.groIcon
            if (groIcon != null) {
                groIconResId = MvpUtils.resourceId(groIcon)
            }
            // A null groIcon keeps the default flag too.
            baseHolder.nodeIcon.setImageResource(groIconResId)

            // 当此节点当前被选中时显示已选中的图标。
            val isSelected = true == node.isCheck
            val checkIconView = baseHolder.checkIcon

            if (isSelected) {
                checkIconView.setImageDrawable(context.getDrawable(R.mipmap.icon_radio_enable))
            } else {
                checkIconView.setImageDrawable(context.getDrawable(R.mipmap.icon_radio_disable))
            }

            // ----- 信号强度指示器查找（从 MvpDataCenter.pingRecordMap） -----
            val dataCenter = MvpDataCenter.getInstance(context)
            val pingRecordMap = dataCenter.pingRecordMap
            // Ping records are keyed by the node's host, the same key RegionAdapter uses, so both
            // lists show the same signal state for a host.
            val hostKey = node.wgHost
            val pingRecord = pingRecordMap[hostKey]

            val hasPingRecord = pingRecord != null

            val signalImageView = baseHolder.signalIcon
            if (hasPingRecord) {
                val outTime = pingRecord.outTime
                signalImageView.setVisibility(View.VISIBLE)

                // Example bands: 0.0 (or no time) gives signal_one, 120.0 and exactly 300.0 give
                // signal_third, and 450.0 gives signal_two.
                if (outTime == null || outTime == 0.0) {
                    // outTime 为 0.0 时显示 signal_one。
                    signalImageView.setImageDrawable(context.resources.getDrawable(R.mipmap.icon_region_signal_one))
                } else if (outTime <= 300.0) {
                    // outTime 不超过 300.0 时显示 signal_third。
                    signalImageView.setImageDrawable(context.resources.getDrawable(R.mipmap.icon_region_signal_third))
                } else {
                    // 否则显示 signal_two。
                    signalImageView.setImageDrawable(context.resources.getDrawable(R.mipmap.icon_region_signal_two))
                }
            } else {
                // 无可用的 ping 记录 — 隐藏信号图标。
                signalImageView.setVisibility(View.GONE)
            }
        }
    }

    // 创建 ViewHolder：节点类型 1 为 R.layout.adapter_mvp_node，广告类型 0 为 R.layout.adapter_native_ad。
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result: BaseViewHolder
        // Any viewType other than 0 or 1 throws IllegalArgumentException; because getItemViewType
        // always returns 1, only ItemViewHolder instances are created here.
        if (viewType != 0) {
            if (viewType != 1) {
                throw IllegalArgumentException("Invalid view type")
            }
            // 节点类型 — 膨胀 R.layout.adapter_mvp_node。
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.adapter_mvp_node, parent, false)
            result = ItemViewHolder(view)
        } else {
            // 广告类型 — 膨胀 R.layout.adapter_native_ad。
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.adapter_native_ad, parent, false)
            result = AdViewHolder(view)
        }
        return result
    }
}
