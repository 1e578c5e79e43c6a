/*
 * Fetches the remote config. Only a successful call with code 20000 is decrypted, parsed as
 * MvpConfig and written to ObjectHelper, one key per field. Fields that are absent leave their
 * stored values unchanged, and any other code or a failed call stores nothing.
 */
package app.splash

import app.helpers.ObjectHelper
import com.alibaba.fastjson.JSON
import com.talrevel.android.domain.entity.network.MvpConfig
import com.talrevel.android.presentation.splash.SplashViewModel

/**
 * 拉取远端配置，解密解析后把 VPN 超时、奖励冷却和广告点击限制写入本地存储。
 */
suspend fun fetchConfigCoroutine2(model: SplashViewModel) {
    // runCatching only wraps the network call. Exceptions from the cast, decryption or parsing
    // below are not caught and reach the caller.
    val t = runCatching { model.networkHelper.api.getConfig() }
    if (t.isSuccess) {
        val response = t.getOrThrow()
        val code = response.no
        if (code == 20000) {
            val respData = response.resp as String
            val decrypted = model.jsonCipher.decrypt(respData)
            val cfg = JSON.parseObject(decrypted, MvpConfig::class.java)
            val vpnTimeout = cfg.wgTout
            val appCtx = model.appContext
            // Each field is null-checked on its own, so a partial config updates only the keys it
            // carries.
            if (vpnTimeout != null) {
                ObjectHelper.getInstance(appCtx).putInt(vpnTimeout, "MVP_SP_SYS_VPN_TIMEOUT")
            }
            val reButtonCd = cfg.reButtonCd
            if (reButtonCd != null) {
                ObjectHelper.getInstance(appCtx).putLong(reButtonCd, "MVP_SP_KEY_REWARD_CD")
            }
            val ggCTotal = cfg.ggCTotal
            if (ggCTotal != null) {
                ObjectHelper.getInstance(appCtx).putInt(ggCTotal, "MVP_SP_KEY_AD_CLICK_MAX_COUNT")
            }
            val ggCLayte = cfg.ggCLayte
            if (ggCLayte != null) {
                ObjectHelper.getInstance(appCtx).putLong(ggCLayte, "MVP_SP_KEY_AD_CLICK_CD")
            }
        }
    }
    // t.exceptionOrNull() != null → 静默
}
