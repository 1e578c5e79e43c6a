/*
 * Begins a VPN connection by storing a new unit id and the connect time, then reports behavior
 * state 1 with a TunnelStartCallback that carries the start flag.
 */
package app.home

import com.talrevel.android.data.enums.MvpVpnBehaviorEnum
import com.talrevel.android.presentation.home.MvpMainActivity
import app.helpers.ObjectHelper
import util.MvpUtils

suspend fun connectVpn(activity: MvpMainActivity, isStart: Boolean) {
    // A new id is made on every call, so each attempt overwrites the previous one.
    val unitId = "vpn" + MvpUtils.randomString(12)
    ObjectHelper.getInstance(activity.applicationContext).putString("MVP_SP_KEY_VPN_UNIT_ID", unitId)
    ObjectHelper.getInstance(activity.applicationContext)
        .putLong(System.currentTimeMillis(), "MVP_SP_KEY_VPN_CONNECT_TIME")
    activity.mvpHeartHelper.reportVpnState(
        MvpVpnBehaviorEnum.MVP_VPN_BEHAVIOR_1.state,
        TunnelStartCallback(activity, isStart, 1),
        null,
        null
    )
}
