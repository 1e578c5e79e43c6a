/*
 * Acts as a no-argument action. Mode 0 opens SetActivity and then runs onDone. Any other mode runs
 * onDone only when the stored user flow is above zero.
 */
package app.home

import android.content.Context
import android.content.Intent
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.presentation.set.SetActivity

class NavigateOrCheckFlowAction(
    private val context: Context,
    private val onDone: () -> Unit,
    private val mode: Int
) : () -> Unit {

    override fun invoke() {
        navigate()
    }

    private fun navigate() {
        when (mode) {
            0 -> {
                context.startActivity(Intent(context, SetActivity::class.java))
                onDone.invoke()
            }
            else -> {
                // A stored flow of 0 or less leaves onDone uncalled, so the action does nothing.
                val isFull = MvpUserFlowHelper.getUserFlow(context) > 0L
                if (isFull) {
                    onDone.invoke()
                }
            }
        }
    }
}
