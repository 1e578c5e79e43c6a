/*
 * Holds VPN connection events with state codes and remarks; each entry name ends with its state
 * number, and no entry uses 4 or 7.
 */
package com.talrevel.android.data.enums

enum class MvpVpnBehaviorEnum(var state: Int, var remark: String) {
    MVP_VPN_BEHAVIOR_1(1, "connect"),
    MVP_VPN_BEHAVIOR_2(2, "disconnect"),
    MVP_VPN_BEHAVIOR_3(3, "disconnect_passivity"),
    MVP_VPN_BEHAVIOR_5(5, "connected"),
    MVP_VPN_BEHAVIOR_6(6, "connected_passivity"),
    MVP_VPN_BEHAVIOR_8(8, "use"),
    MVP_VPN_BEHAVIOR_9(9, "error")

}
