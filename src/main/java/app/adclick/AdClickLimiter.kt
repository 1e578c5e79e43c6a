/*
 * Caps ad clicks per cooldown window using counters stored through ObjectHelper, and reports to
 * the server when the cap is reached. recordClick either opens a new window or increments the
 * count, and canClick reads the same keys to decide whether another click is allowed.
 */
package app.adclick

import android.content.Context
import com.alibaba.fastjson.JSON
import com.talrevel.android.data.enums.MvpAccessBehaviorEnum
import com.talrevel.android.domain.entity.AccessRequest
import com.talrevel.android.domain.entity.ReqData
import crypto.CryptoHelper
import app.helpers.ObjectHelper
import util.MvpUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AdClickLimiter(
    private val context: Context,
    private val networkHelper: NetworkHelper
) {

    private val cipher = CryptoHelper(5)

    /**
     * A click is allowed while the count is below the max (default 1) or once the deadline has
     * passed. For example, with max 3, count 3 and a future deadline, it returns false.
     */
    fun canClick(): Boolean {
        return ObjectHelper.getInstance(context).getInt("MVP_SP_KEY_AD_CLICK_CURRENT_COUNT") < ObjectHelper.getInstance(context).getIntWithDefault(1, "MVP_SP_KEY_AD_CLICK_MAX_COUNT") || System.currentTimeMillis() >= ObjectHelper.getInstance(context).getLong("MVP_SP_KEY_AD_CLICK_TIMEOUT_CD")
    }

    fun recordClick() {
        val currentCount = ObjectHelper.getInstance(context).getInt("MVP_SP_KEY_AD_CLICK_CURRENT_COUNT")
        // A new window starts when the deadline has passed or the count is 0. With the default
        // 3600 s cooldown, the deadline becomes now plus 3,600,000 ms.
        if (System.currentTimeMillis() > ObjectHelper.getInstance(context).getLong("MVP_SP_KEY_AD_CLICK_TIMEOUT_CD") || currentCount == 0) {
            ObjectHelper.getInstance(context).putInt(1, "MVP_SP_KEY_AD_CLICK_CURRENT_COUNT")
            ObjectHelper.getInstance(context).putLong(System.currentTimeMillis() + ObjectHelper.getInstance(context).getLongWithDefault(3600, "MVP_SP_KEY_AD_CLICK_CD") * 1000, "MVP_SP_KEY_AD_CLICK_TIMEOUT_CD")
        } else {
            ObjectHelper.getInstance(context).putInt(currentCount + 1, "MVP_SP_KEY_AD_CLICK_CURRENT_COUNT")
        }

        // Report to the server once the click limit is reached within the cooldown window.
        if (ObjectHelper.getInstance(context).getInt("MVP_SP_KEY_AD_CLICK_CURRENT_COUNT") == ObjectHelper.getInstance(context).getIntWithDefault(1, "MVP_SP_KEY_AD_CLICK_MAX_COUNT") && System.currentTimeMillis() < ObjectHelper.getInstance(context).getLong("MVP_SP_KEY_AD_CLICK_TIMEOUT_CD")) {
            // The report runs asynchronously, so recordClick returns before it is sent, and
            // runCatching discards any failure.
            MainScope().launch {
                runCatching {
                    val requestId = "point_access" + MvpUtils.randomString(6) + System.currentTimeMillis()
                    val header = hashMapOf(
                        "userToken" to MvpUtils.getDeviceId(context)
                    )
                    val body = AccessRequest(
                        null,
                        null,
                        MvpAccessBehaviorEnum.AD_LIMIT.type,
                        requestId,
                        ObjectHelper.getInstance(context).getIntWithDefault(1, "MVP_SP_KEY_AD_CLICK_MAX_COUNT"),
                        "ad limit"
                    )
                    // The body is serialized to JSON with fastjson, encrypted by cipher, and
                    // wrapped in ReqData.
                    networkHelper.api.accessRequest(header, ReqData(cipher.encrypt(JSON.toJSONString(body))))
                }
            }
        }
    }

}
