/*
 * Switches between the area list and the web region view when the radio selection changes. It then
 * scrolls the list back to the top and shows the first web node's group name in the header.
 */
package app.region

import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import com.talrevel.android.R
import com.talrevel.android.domain.entity.network.MvpNode
import com.talrevel.android.presentation.region.RegionActivity

/**
 * Change region mode
 */
class RegionModeCheckListener(private val activity: RegionActivity, private val groNameText: TextView)
    : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any checked id other than rb_area shows the web view.
        if (checkedId == R.id.rb_area) {
            activity.binding.lvNodeArea.visibility = View.VISIBLE
            activity.binding.mboundView1.visibility = View.GONE
        } else {
            activity.binding.mboundView1.visibility = View.VISIBLE
            activity.binding.lvNodeArea.visibility = View.GONE
        }
        activity.binding.rvList.scrollToPosition(0)
        // When the web list is empty, the header text keeps its previous value.
        if (activity.mDataWeb.size > 0) {
            val groName = (activity.mDataWeb[0] as MvpNode).groName
            groNameText.text = groName
        }
    }
}
