/*
 * Requests the cd config with the device token, decrypts and parses it when the code is 20000,
 * stores the remaining reward count, and mirrors that stored count into the UI's rewardProgress.
 * Only the request sits inside runCatching, so a failed request changes nothing, while decryption
 * or parsing errors still propagate.
 */
package app.home

import com.alibaba.fastjson.JSON
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.domain.entity.network.MvpLoginResponse
import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.flow.update

suspend fun refreshRewardCount(viewModel: HomeViewModel) {
    val result = runCatching {
        val params = HashMap<String, String>()
        params["userToken"] = kotlin.jvm.internal.m_2.o(viewModel.context)
        viewModel.networkHelper.api.getCdConfig(params)
    }

    if (result.isSuccess) {
        val response = result.getOrThrow()
        if (response.no == 20000) {
            val decryptedData = viewModel.jsonCipher.decrypt(response.resp!! as String)
            val cdConfig = JSON.parseObject(decryptedData, MvpLoginResponse::class.java)

            // -1 means no config has set a value yet; if every config lacks rdNum, -1 itself is
            // stored.
            var minRemaining = -1
            if (cdConfig.cdHCof!!.isNotEmpty()) {
                // Keep the smallest remaining count over all configs
                for (config in cdConfig.cdHCof!!) {
                    // A missing rdDo counts as nothing used; a config with no rdNum is skipped.
                    val used = config.rdDo ?: 0
                    // For example, rdNum 5 with rdDo 2 gives 3, and a second config with rdNum 4
                    // and null rdDo gives 4, so the minimum stays 3.
                    val remaining = (config.rdNum ?: continue) - used
                    if (minRemaining == -1 || minRemaining > remaining) {
                        minRemaining = remaining
                    }
                }
                MvpDataCenter.getInstance(viewModel.context).setMvpRewardCount(minRemaining)
            } else {
                // Without a list, the single cdCof config is used, and both it and its rdNum must
                // be non-null.
                val used = cdConfig.cdCof!!.rdDo ?: 0
                MvpDataCenter.getInstance(viewModel.context).setMvpRewardCount(cdConfig.cdCof!!.rdNum!! - used)
            }

            viewModel.uiState.update { it.copy(rewardProgress = MvpDataCenter.getInstance(viewModel.context).getMvpRewardCount()) }
        }
    }
}
