/*
 * Updates a floating header above the web region list on each scroll. The row under the list's top
 * edge sets the header's group name and icon. The icon comes from the last type 2 node with that
 * group name. The row just below the header decides, through its Int tag, how far the header is
 * pushed up.
 */
package app.region

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talrevel.android.domain.entity.network.MvpNode
import com.talrevel.android.presentation.region.RegionActivity
import util.MvpUtils

/**
 * Keeps the floating group header in sync with the scrolled web region list
 */
class WebRegionScrollListener(
        private val layout: RelativeLayout,
        private val activity: RegionActivity,
        private val nameView: TextView,
        private val iconView: ImageView
) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Sampling at half the header width and 5 pixels down finds the row at the top of the
        // list.
        val topView = recyclerView.findChildViewUnder((layout.measuredWidth / 2).toFloat(), 5f)
        if (topView != null && topView.contentDescription != null) {
            val icon = activity.mDataWeb.findLast { it.type == 2 && (it as MvpNode).groName == topView.contentDescription }
            val name = topView.contentDescription.toString()
            nameView.text = name
            iconView.setImageResource(MvpUtils.resourceId(("${(icon as MvpNode?)!!.groIcon}")))
        }
        val nextView = recyclerView.findChildViewUnder(
                (layout.measuredWidth / 2).toFloat(),
                (layout.measuredHeight + 1).toFloat()
        )
        nextView?.let {
            if (nextView.tag == null) return
            // Example: with a 40 px header and a tag 1 row whose top is at 30, ty is -10 and the
            // header moves up by 10 px.
            val ty: Int = nextView.top - layout.measuredHeight
            when (nextView.tag as Int) {
                0 -> {
                    layout.translationY = 0f
                }
                1 -> {
                    if (nextView.top > 0) {
                        layout.translationY = ty.toFloat()
                    } else {
                        layout.translationY = 0f
                    }
                }
            }
        }
    }
}
