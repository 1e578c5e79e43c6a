/*
 * Shows the picked node's wgName in valueOneText and, in iconFive, the icon that
 * MvpUtils.resourceId finds for its wgIcon; because it writes views, it must run on the main
 * thread.
 */
package app.post

import com.talrevel.android.domain.entity.network.MvpNode
import com.talrevel.android.presentation.home.MvpMainActivity
import util.MvpUtils

/** Shows on home the node picked for the region. [kind] names the step (3: a node was picked). */
class PostNodeUpdate(private val kind: Int, private val activity: MvpMainActivity, private val node: MvpNode) : Runnable {
    override fun run() {
        activity.binding.valueOneText.text = node.wgName
        activity.binding.iconFive.setImageResource(MvpUtils.resourceId(node.wgIcon ?: ""))
    }
}
