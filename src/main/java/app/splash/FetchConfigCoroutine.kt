/*
 * Fetches the remote config, decrypts it with the activity's jsonCipher, parses it into MvpConfig
 * and copies each non-null field into ObjectHelper under a fixed key. A thrown network error or a
 * code other than 20000 changes nothing.
 */
package app.splash

import app.helpers.ObjectHelper
import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.network.MvpConfig
import com.talrevel.android.presentation.splash.SplashActivity

suspend fun fetchConfig(activity: SplashActivity) {
    val response = try {
        activity.networkHelper.api.getConfig()
    } catch (_: Throwable) {
        return
    }
    if (response.no == 20000) {
        try {
            val parsedConfig = JSON.parseObject(
                activity.jsonCipher.decrypt(response.resp!!),
                MvpConfig::class.java
            )
            // The writes run in order, so a config that omits a field keeps the stored value. An
            // exception partway through keeps the keys already written and skips the rest.
            parsedConfig.wgTout?.let {
                ObjectHelper.getInstance(activity.applicationContext)
                    .putInt(it, "MVP_SP_SYS_VPN_TIMEOUT")
            }
            parsedConfig.reButtonCd?.let {
                ObjectHelper.getInstance(activity.applicationContext)
                    .putLong(it, "MVP_SP_KEY_REWARD_CD")
            }
            parsedConfig.ggCTotal?.let {
                ObjectHelper.getInstance(activity.applicationContext)
                    .putInt(it, "MVP_SP_KEY_AD_CLICK_MAX_COUNT")
            }
            parsedConfig.ggCLayte?.let {
                ObjectHelper.getInstance(activity.applicationContext)
                    .putLong(it, "MVP_SP_KEY_AD_CLICK_CD")
            }
            parsedConfig.outFp?.let {
                ObjectHelper.getInstance(activity.applicationContext)
                    .putString("MVP_SP_SYS_OUT_FP", it)
            }
            parsedConfig.adFree?.let {
                ObjectHelper.getInstance(activity.applicationContext)
                    .putBoolean("MVP_SP_KEY_IS_NO_REWARDED_REWARD", it)
            }
        } catch (_: Exception) {
        }
    }
}
