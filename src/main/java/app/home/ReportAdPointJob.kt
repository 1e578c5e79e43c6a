/*
 * Sends an encrypted ad event report to the server. When a completed ad is accepted, it credits
 * reward flow to the user and pushes the new formatted balance into the home UI state.
 */
package app.home

import util.MvpUtils

import com.alibaba.fastjson.JSON
import com.talrevel.android.data.data.MvpDataCenter
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.data.enums.MvpAdBehaviorEnum
import com.talrevel.android.domain.entity.AdPointRequest
import com.talrevel.android.domain.entity.NetWorkResponse
import com.talrevel.android.domain.entity.ReqData
import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.flow.update

suspend fun reportAdPoint(
    viewModel: HomeViewModel,
    behavior: Int,
    pointType: Int,
    placementId: String
) {
    // Any exception from building, encrypting or posting the request is caught here and dropped,
    // so a failure never throws to the caller and never grants a reward.
    runCatching {
        // The id is "ad", then six random characters, then the current epoch milliseconds, so two
        // reports in the same millisecond still differ.
        val adRequestId = "ad${MvpUtils.randomString(6)}${System.currentTimeMillis()}"
        val headers = hashMapOf("userToken" to getDeviceId(viewModel.context))
        val request = AdPointRequest(behavior, pointType, placementId, adRequestId, 1L)
        // fastjson serializes the request to a JSON string, and that string is encrypted before it
        // is wrapped in ReqData.
        val encrypted = viewModel.jsonCipher.encrypt(JSON.toJSONString(request))
        viewModel.networkHelper.api.postAdPoint(headers, ReqData(encrypted))
    }.onSuccess { response: NetWorkResponse ->
        // A completed ad grants the reward flow and refreshes the shown balance
        if (behavior == MvpAdBehaviorEnum.IN_EFFECTIVE.state && response.no == 20000) {
            val context = viewModel.context
            // Adds the configured reward amount, widened to Long, to the stored user flow.
            MvpUserFlowHelper.flowAdd(
                context, MvpDataCenter.getInstance(context).mvpRewardFlows.toLong()
            )
            // Reads the stored flow back after the addition and formats it, so the shown balance
            // includes the reward just added.
            viewModel.uiState.update { currentState ->
                currentState.copy(
                    flow = viewModel.retainedComponentManager.formatFlow(MvpUserFlowHelper.getUserFlow(viewModel.context))
                )
            }
        }
    }
}
