/*
 * Runs one of five fixed UI steps, picked by code, against the home activity's binding and state;
 * codes outside 0 to 4 do nothing.
 */
package homeui

import android.view.View
import android.widget.Toast
import app.helpers.ObjectHelper
import app.home.MainCountdownTimer
import com.talrevel.android.R
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.presentation.home.MvpMainActivity
import util.MvpUtils

/**
 * Home's UI steps, run on the main thread. [code]: 0 show connecting, 1 start the connect
 * timeout (MVP_SP_SYS_VPN_TIMEOUT seconds, 10 if unset), 2 show the allowance, 3 show the
 * region, 4 the node list could not be loaded.
 */
class MainUiRunnable(private val activity: MvpMainActivity, private val code: Int) : Runnable {
    override fun run() {
        val binding = activity.binding
        when (code) {
            0 -> {
                binding.titleText.text = activity.getString(R.string.home_004)
                binding.dividerView.visibility = View.VISIBLE
                binding.dividerView.startAnimation(activity.rotateAnimation)
            }
            1 -> {
                // Converts seconds to milliseconds as a Long; for example, a stored 15 gives
                // 15,000 ms and an unset value gives 10,000 ms.
                val timeout = ObjectHelper.getInstance(activity).getIntWithDefault(10, "MVP_SP_SYS_VPN_TIMEOUT") * 1000L
                // Cancels any running timeout first, so a repeated connect never leaves two timers
                // counting.
                activity.homeTimer?.cancel()
                activity.homeTimer = MainCountdownTimer(activity, timeout, 2).start()
            }
            2 -> {
                activity.homeModel.flowText = MvpUtils.flowFormatB(MvpUserFlowHelper.getUserFlow(activity))
                // Notifies the bound model so the new allowance text is drawn.
                activity.homeModel.notifyPropertyChanged(3)
            }
            // With no region chosen, nothing changes; an unknown icon name falls back to the
            // default flag.
            3 -> activity.region?.let {
                binding.valueOneText.text = it.name
                binding.iconFive.setImageResource(MvpUtils.resourceId(it.id))
            }
            4 -> Toast.makeText(activity, activity.getString(R.string.toast_004), Toast.LENGTH_LONG).show()
        }
    }
}
