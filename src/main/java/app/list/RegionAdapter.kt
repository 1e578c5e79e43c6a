/*
 * Feeds a ListView of region nodes. For each row it inflates a new data-bound layout or reuses an
 * existing one, binds the node to it, and then sets three images: a flag icon, a radio image from
 * the node's check flag, and a signal image. The signal image comes from the shared ping record
 * map, keyed by the node's host. The binding field only holds whichever row was bound last, so
 * every getView call reassigns it before touching any view.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.databinding.DataBindingUtil
import app.ui.binding.AbstractNodeItemBinding
import app.ui.binding.NodeItemBinding
import com.talrevel.android.R
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.domain.entity.network.MvpNode
import com.talrevel.android.domain.entity.network.MvpNodeAd
import util.MvpUtils
import java.util.ArrayList

/**
 * 区域列表适配器（ListView），显示节点图标、选中状态和信号强度。
 */
class RegionAdapter(
    val context: Context,
    val nodes: ArrayList<MvpNodeAd>
) : BaseAdapter() {

    /**
     * Reassigned on each getView call, so it points at the row currently being filled rather than
     * at a fixed row.
     */
    var binding: AbstractNodeItemBinding? = null

    override fun getCount(): Int = nodes.size

    override fun getItem(position: Int): Any = nodes[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * Every position reports type 1, one of the two types declared by getViewTypeCount, so any
     * recycled row can be handed back for any position.
     */
    override fun getItemViewType(position: Int): Int {
        nodes[position]
        return 1
    }

    override fun getViewTypeCount(): Int = 2

    /**
     * A null convertView means a fresh row is inflated from adapter_region; otherwise the binding
     * already attached to the recycled view is fetched and rebound instead of recreated.
     */
    override fun getView(pos: Int, convertView: View?, viewGroup: ViewGroup?): View {
        if (convertView == null) {
            binding = DataBindingUtil.inflate<AbstractNodeItemBinding>(
                LayoutInflater.from(context),
                R.layout.adapter_region,
                viewGroup, false
            )
        } else {
            binding = DataBindingUtil.getBinding<AbstractNodeItemBinding>(convertView)
        }

        // Each item is cast to MvpNode, so only MvpNode instances can sit in the list.
        val node = nodes[pos] as MvpNode

        (binding as NodeItemBinding).setNode(node)
        // When wgIcon is null, the default flag is shown, as for an unknown icon.
        var iconResId = R.mipmap.icon_flag_default
        val wgIcon = node.wgIcon
        if (wgIcon != null) {
            iconResId = MvpUtils.resourceId(wgIcon)
        }
        binding!!.ivIcon.setImageDrawable(context.getDrawable(iconResId))
        // The check state is read back through the binding's node, which was just set to this same
        // node; only true selects the enabled radio image, and false or null show the disabled
        // one.
        val isChecked = binding!!.node!!.isCheck
        if (isChecked == true) {
            binding!!.ivCheck.setImageDrawable(context.getDrawable(R.mipmap.icon_radio_enable))
        } else {
            binding!!.ivCheck.setImageDrawable(context.getDrawable(R.mipmap.icon_radio_disable))
        }

        val map = MvpDataCenter.getInstance(context).pingRecordMap
        val key = node.wgHost
        val record = map[key]
        val hasRecord = record != null
        if (hasRecord) {
            val outTime = record.outTime
            binding!!.ivSignal.setVisibility(View.VISIBLE)
            // Latency bands: exactly 0.0 (or no time) shows signal_one, 120.0 shows signal_third,
            // 300.0 itself still shows signal_third, and 450.0 shows signal_two.
            if (outTime == null || outTime == 0.0) {
                binding!!.ivSignal.setImageDrawable(
                    context.resources.getDrawable(R.mipmap.icon_region_signal_one)
                )
            } else {
                if (outTime <= 300.0) {
                    binding!!.ivSignal.setImageDrawable(
                        context.resources.getDrawable(R.mipmap.icon_region_signal_third)
                    )
                } else {
                    binding!!.ivSignal.setImageDrawable(
                        context.resources.getDrawable(R.mipmap.icon_region_signal_two)
                    )
                }
            }
        } else {
            // With no ping record for this host the signal image is set GONE, so it takes no space
            // in the row.
            binding!!.ivSignal.setVisibility(View.GONE)
        }

        return binding!!.root
    }
}
