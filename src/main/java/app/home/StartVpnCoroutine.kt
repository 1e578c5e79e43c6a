/*
 * Stores a unit id and the current time under the VPN preference keys, then reports behavior state
 * 1 with a type-1 ConnectCallback, whose onSuccess runs CertificateFetcher before any connection
 * starts.
 */
package app.home

import app.helpers.ObjectHelper
import com.talrevel.android.data.enums.MvpVpnBehaviorEnum
import com.talrevel.android.presentation.home.HomeViewModel

suspend fun startVpnCoroutine(
    viewModel: HomeViewModel,
    fromUser: Boolean
) {
    val unitId = androidx.fragment.app.p0_2.r("vpn", kotlin.jvm.internal.m_2.p(12))
    ObjectHelper.getInstance(viewModel.context).putString("MVP_SP_KEY_VPN_UNIT_ID", unitId)
    // This putLong takes the value first and the key second.
    ObjectHelper.getInstance(viewModel.context).putLong(System.currentTimeMillis(), "MVP_SP_KEY_VPN_CONNECT_TIME")
    viewModel.mvpHeartHelper.reportVpnState(
        MvpVpnBehaviorEnum.MVP_VPN_BEHAVIOR_1.state,
        ConnectCallback(viewModel, fromUser, 1),
        null,
        null
    )
}
