/*
 * Turns each connect state into a timestamped JSON entry in a rolling log, moves the shared
 * VpnStatus.connectStatus value between numeric states, and broadcasts VPN_STATUS intents locally.
 * The caller keeps the same log reference across calls, and the log is serialized into behavior
 * and heartbeat reports. Connecting, Disconnected and Connected each read the current status
 * first, so some repeated states leave it unchanged. On Connected, the traffic totals also drive
 * usage accounting and may lead to a tunnel disconnect.
 */
package vpn.connect

import android.content.Intent
import app.helpers.ObjectHelper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.talrevel.android.data.data.MvpUserFlowHelper
import com.talrevel.android.data.enums.MvpVpnBehaviorEnum
import com.talrevel.android.domain.entity.tunnel.ConnectState
import com.talrevel.android.service.InfiniteVpnService
import common.VpnStatus
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Logs each connect state into [pushLog], updates the shared connect status and broadcasts it.
 */
suspend fun InfiniteVpnService.connectStateCollector(
    it: ConnectState,
    pushLog: Ref.ObjectRef<JSONArray>
): Unit {
    // drop the oldest entry once the log grows past 50
    if (pushLog.element.size > 50) {
        // The check runs before the add, so the log holds at most 51 entries: at 51, one entry is
        // removed and then one is added.
        pushLog.element.removeAt(0)
    }

    JSONObject().apply {

        put("time", System.currentTimeMillis())
        // Records the status as it was before this state's transition below.
        put("ls", VpnStatus.connectStatus)

        when (it) {
            is ConnectState.Connecting -> {
                put("vs", "Connecting")
                pushLog.element.add(this)

                when (VpnStatus.connectStatus) {
                    5,10,11 -> {
                        // Returns from the whole function because apply is inline; the entry is
                        // already logged, and the status stays 5, 10 or 11.
                        return
                    }
                }

                VpnStatus.connectStatus = 4
            }

            is ConnectState.Disconnected -> {

                put("vs", "Disconnected")
                pushLog.element.add(this)

                when (VpnStatus.connectStatus) {
                    1,8->{
                    }
                    4 -> {
                        // A disconnect while the status is 4, the value Connecting sets, moves it
                        // to 10 without clearing flows or broadcasting.
                        VpnStatus.connectStatus = 10
                    }
                    11 -> {
                        VpnStatus.connectStatus = 1
                        // The status is reset to 1, but the broadcast carries 11.
                        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                            Intent("VPN_STATUS").putExtra("status", 11)
                        )
                    }
                    else -> {
                        VpnStatus.connectStatus = 1
                        MvpUserFlowHelper.clearUseFlow(applicationContext)
                        // Launched in GlobalScope, so collectLatest cancelling this collector does
                        // not cancel the report; it later serializes the same shared log,
                        // including entries added after this point.
                        GlobalScope.launch {
                            reportHeartbeatLambda(pushLog)
                        }
                        LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                            Intent("VPN_STATUS").putExtra("status", 1)
                        )
                    }

                }
            }

            is ConnectState.Connected -> {

                // With the status already 5, nothing is logged or reported, but the broadcast and
                // flow accounting below still run.
                when (VpnStatus.connectStatus) {
                    5 -> {
                    }

                    else -> {
                        VpnStatus.connectStatus = 5

                        put("vs", "Connected")
                        pushLog.element.add(this)


                        val prefSvc = ObjectHelper.getInstance(applicationContext)

                        val tunnelCTime = prefSvc.getLong("MVP_SP_KEY_VPN_CONNECT_TIME")
                        // Zeroing the key afterwards means each stored time is reported once; for
                        // a time stored 12,500 ms ago, endTime is 12 by integer division.
                        if (tunnelCTime > 0) {
                            mvpHeartHelper.reportVpnState(
                                state = MvpVpnBehaviorEnum.MVP_VPN_BEHAVIOR_5.state,
                                null,
                                endTime = (System.currentTimeMillis() - tunnelCTime) / 1000,
                                jsonData = JSON.toJSONString(pushLog.element)
                            )

                            ObjectHelper.getInstance(applicationContext).putLong(0, "MVP_SP_KEY_VPN_CONNECT_TIME")
                        }


                    }
                }

                val sumFlowBytes =
                    it.statistics.downloadBytes + it.statistics.uploadBytes

                // Sent for every Connected state, even when the status was already 5.
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(
                    Intent("VPN_STATUS").putExtra("status", 5).putExtra("sumFlow", sumFlowBytes)
                )


                // Totals of zero or less stop here, so no usage is recorded and no heartbeat is
                // sent.
                if (sumFlowBytes <= 0) return

                mvpHeartHelper.usedFlows!!.set(sumFlowBytes)

                // A true result clears the user flow and may disconnect; false sends a heartbeat
                // instead.
                val flowSt =
                    MvpUserFlowHelper.flowUse(applicationContext, sumFlowBytes)

                if (flowSt) {
                    MvpUserFlowHelper.clearUserFlow(applicationContext)
                    // Statuses 1 and 10 return without disconnecting; any other status is set to
                    // 10 before the tunnel disconnect is requested.
                    when (VpnStatus.connectStatus) {
                        1, 10 -> {
                            return
                        }

                        else -> {
                            VpnStatus.connectStatus = 10

                            disconnectTunnelUseCase.execute()
                        }
                    }
                } else {

                    mvpHeartHelper.sendHeartbeat(
                        serviceHolder = ServiceHolder(this@connectStateCollector)
                    )
                }

            }

            else -> {

                // Any other state type is logged by its toString without changing the status.
                put("vs", it.toString())
                pushLog.element.add(this)
            }
        }

    }
}
