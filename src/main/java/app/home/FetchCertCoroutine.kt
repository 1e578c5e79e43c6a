/*
 * Requests a VPN certificate for the cached region using the device id as the user token. When the
 * response code is 20000, it decrypts the response into the activity's credential and saves it
 * before notifying the callback. A failure before any response arrives skips the callback
 * entirely.
 */
package app.home

import com.alibaba.fastjson.JSON
import com.talrevel.android.data.repository.SaveCredentialAction
import com.talrevel.android.domain.entity.network.Credential
import com.talrevel.android.domain.entity.network.MvpCertResponse
import com.talrevel.android.presentation.home.MvpMainActivity
import app.adclick.AdRequestData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import util.MvpUtils

suspend fun fetchCert(scope: CoroutineScope, activity: MvpMainActivity, callback: AdRequestData) {

    // Building the parameters, reading the region and making the API call all run inside
    // runCatching, so an exception in any of them gives null and returns early.
    val result = runCatching {
        val paramMap = HashMap<String, String>().apply {
            put("userToken", MvpUtils.getDeviceId(activity.applicationContext))
        }
        val networkHelper = activity.networkHelper
        val region = activity.cacheRepository.getRegion().first()
        // If no region is cached, -1 is sent as the VPN id.
        networkHelper.api.getCert(region?.vpnId ?: -1L, paramMap)
    }.getOrElse { null } ?: return

    if (result.no == 20000) {
        activity.credential = JSON.parseObject(
            activity.jsonCipher.decrypt(result.resp!! as String),
            MvpCertResponse::class.java
        ).run {
            // Every field is non-null asserted, and this runs outside runCatching, so a null field
            // throws to the caller. The empty string fills the sixth parameter by position.
            Credential(
                serverPort = serverPort!!,
                dns = dns!!,
                serverIpv4 = serverIpv4!!,
                serverIpv6 = serverIpv6!!,
                serverPublicKey = serverPublicKey!!,
                "",
                privateKey = privateKey!!,
                publicKey = publicKey!!
            )
        }
        val repository = activity.cacheRepository
        // The save runs on the repository's dispatcher and finishes before the callback runs.
        withContext(repository.dispatcher) { SaveCredentialAction(repository, activity.credential!!)() }
    }
    // This runs for any response code, and the callback gets the raw resp rather than the
    // decrypted text.
    callback.onSuccess(result.resp as String?)
}
