/*
 * Holds the suspension state of an InfiniteVpnService suspending routine, with fields for values
 * kept across suspensions; each resume stores the result and re-enters
 * InfiniteVpnService.resumeFrom with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package vpn.connect

import com.talrevel.android.domain.usecase.tunnel.TunnelUseCase
import com.talrevel.android.service.InfiniteVpnService
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class VpnServiceContinuation(
    val serviceRef: InfiniteVpnService,
    completion: Continuation<Unit>?
) : ContinuationImpl(completion as Continuation<Any?>?) {
    var vpnService: InfiniteVpnService? = null
    var tunnelUseCase: TunnelUseCase? = null
    var savedInt: Int = 0

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit of label while keeping its lower bits.
        label = label or Int.MIN_VALUE
        return InfiniteVpnService.resumeFrom(serviceRef, 0, this)
    }
}
