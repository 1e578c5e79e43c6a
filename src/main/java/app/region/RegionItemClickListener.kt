/*
 * Turns a tap on an area list row into a coroutine on the main scope that selects the area node at
 * the tapped position.
 */
package app.region

import android.view.View
import android.widget.AdapterView
import com.talrevel.android.presentation.region.RegionActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RegionItemClickListener(private val activity: RegionActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, l: Long) {
        MainScope().launch(block = {
            activity.selectAreaNodeCoroutine(position)
        })
    }
}
