/*
 * Requests a certificate for the cached vpnId, decrypts and parses it into a Credential, and saves
 * it on the cache repository's dispatcher. It then passes the raw payload to the callback. A
 * failure while building the request or during the API call returns quietly, and the callback is
 * not invoked.
 */
package app.home

import com.alibaba.fastjson.JSON
import com.talrevel.android.data.repository.CacheRepositoryImpl
import com.talrevel.android.data.repository.SaveCredentialAction
import com.talrevel.android.domain.entity.network.Credential
import com.talrevel.android.domain.entity.network.MvpCertResponse
import com.talrevel.android.presentation.home.HomeViewModel
import app.adclick.AdRequestData
import kotlin.jvm.internal.m_2
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

class CertificateFetcher(
    private val viewModel: HomeViewModel,
    private val callback: AdRequestData
) {
    suspend operator fun invoke() {
        // runCatching and mapCatching fold cast, flow and API exceptions into one Result. A null
        // first value falls back to vpnId -1L.
        val response = runCatching {
            val cacheRepository = viewModel.cacheRepository as CacheRepositoryImpl
            (cacheRepository.clearAll().first()?.vpnId ?: -1L) to hashMapOf<String, String>().apply {
                put("userToken", m_2.o(viewModel.context))
            }
        }.mapCatching { (vpnId, params) ->
            viewModel.networkHelper.api.fetchCertificate(vpnId, params)
        }
        if (response.isFailure) return
        val body = response.getOrThrow()
        // Only code 20000 leads to decrypting and saving. Other codes skip the save but still
        // reach the callback.
        if (body.no == 20000) {
            val decrypted = viewModel.cryptoHelper.decrypt(body.resp as String)
            val cert = JSON.parseObject(decrypted, MvpCertResponse::class.java)
            // The sixth slot is the empty string. Every other field is non-null-asserted, so any
            // missing field throws out of invoke.
            val credential = Credential(
                cert.serverPort!!,
                cert.dns!!,
                cert.serverIpv4!!,
                cert.serverIpv6!!,
                cert.serverPublicKey!!,
                "",
                cert.privateKey!!,
                cert.publicKey!!
            )
            val cacheRepository = viewModel.cacheRepository as CacheRepositoryImpl
            withContext(cacheRepository.dispatcher) {
                SaveCredentialAction(cacheRepository, credential).invoke()
            }
        }
        callback.onSuccess(body.resp as String?)
    }
}
