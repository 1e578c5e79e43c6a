/*
 * Closes the given activity on any click; the clicked view, which may be null, is not read.
 */
package callback

import android.app.Activity
import android.view.View

/** A screen's back control: closes the screen. [kind] names the screen (4 level, 5 regions). */
class FinishClickListener(private val activity: Activity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
