/*
 * Handles a click on a region node row (type 0) or on a popup option (any other type), with target
 * holding the adapter that created the handler. The node path reads the node at the clicked
 * position and passes it to the activity's selectNodeCoroutine inside a main-scope coroutine. The
 * popup path moves the selection and updates the label, then closes the popup and reloads data
 * from page 1.
 */
package app.list

import android.view.View
import app.ui.binding.FlowListBindingImpl
import com.talrevel.android.domain.entity.network.MvpNode
import flow.PopupItemAdapter
import app.region.selectNodeCoroutine
import flow.PopupItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 点击处理器：type 为 0 时处理区域节点的点击选择，否则处理弹窗选项的点击选择。
 */
class RegionClickHandler(
    val position: Int,
    val type: Int,
    val target: Any?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (type == 0) {
            val activity = (target as RegionRecyclerAdapter).presenter.activity
            // The node is read from the activity's mDataWeb at this position, not from the
            // adapter's items.
            val node = activity.mDataWeb[position] as MvpNode

            MainScope().launch {
                activity.selectNodeCoroutine(node)
            }
        } else {
            val adapter = target as PopupItemAdapter
            val selectedPosition = adapter.selectedIndex
            val items = adapter.items

            // 取消原选中项，选中当前项
            val previous = items[selectedPosition] as PopupItem
            // The old item is cleared before the new one is set, so when position already equals
            // selectedIndex that item still ends up selected.
            previous.selected = false
            previous.notifyPropertyChanged(1)
            val current = items[position] as PopupItem
            current.selected = true
            current.notifyPropertyChanged(1)
            adapter.selectedIndex = position

            val activity = adapter.callback.activity
            activity.flowViewModel.label = current.label

            // The bound item's new label shows after the rebind.
            (activity.binding!! as FlowListBindingImpl).setViewModel(activity.flowViewModel)

            val window = activity.popupWindow!!
            if (window.isShowing) {
                window.dismiss()
            }
            activity.popupWindow = null
            activity.launchType = current.value
            // Resetting pageIndex to 1 before refreshData makes the reload start from the first
            // page for the new launchType.
            activity.pageIndex = 1
            activity.refreshData()
        }
    }
}
