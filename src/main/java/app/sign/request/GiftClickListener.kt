/*
 * Handles clicks on the gift page: type 0 closes the page, and any other type acts on claimState,
 * which the list and claim loaders set.
 */
package app.sign.request

import android.view.View
import android.widget.Toast
import com.talrevel.android.R
import com.talrevel.android.presentation.sign.GiftActivity
import kotlinx.coroutines.launch

// type 为 0 时关闭页面，否则按领取状态处理按钮点击
class GiftClickListener(
    val activity: GiftActivity,
    val type: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> activity.finish()
            else -> activity.apply {
                // Values of claimState other than 1, 2 or 3 make the click do nothing.
                when {
                    claimState == 1 -> {
                        Toast.makeText(this, R.string.toast_007, Toast.LENGTH_SHORT).show()
                    }

                    claimState == 2 -> {
                        // With 5, each finished pass starts another full pass until claimGift
                        // replaces the value.
                        MIN_COUNT = 5
                        // A pass lasts MAX_COUNT * 5 ms and ticks every MAX_COUNT ms; for example,
                        // MAX_COUNT 100 gives a 500 ms pass with a tick every 100 ms.
                        GiftCountdownTimer(this, (MAX_COUNT * 5).toLong(), MAX_COUNT.toLong()).start()
                        scope.launch { claimGift(this@apply) }
                    }

                    claimState == 3 -> {
                        Toast.makeText(this, R.string.gift_003, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
