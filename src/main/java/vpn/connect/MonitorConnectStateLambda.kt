package vpn.connect

import com.alibaba.fastjson.JSONArray
import com.talrevel.android.service.InfiniteVpnService
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the connect state, keeping a fresh connection log for this collection.
 */
suspend fun InfiniteVpnService.monitorConnectStateLambda(): Unit {
    // One log serves the whole collection; collectLatest cancels a handler still running when the
    // next state arrives.
    val pushLog = Ref.ObjectRef<JSONArray>().apply { element = JSONArray() }

    monitorConnectStateUseCase.observeConnectState().collectLatest {
        connectStateCollector(it, pushLog)
    }
}
