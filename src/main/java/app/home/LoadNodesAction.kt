/*
 * Fetches the node list for the saved region's id, picks one node and turns it into a Region. That
 * Region becomes the view model's current region, is written to the cache repository and is pushed
 * into the UI state. Any early return leaves the previous region untouched.
 */
package app.home

import com.alibaba.fastjson.JSON
import com.talrevel.android.data.repository.CacheRepositoryImpl
import com.talrevel.android.domain.entity.network.Endpoint
import com.talrevel.android.domain.entity.network.MvpNode
import com.talrevel.android.domain.entity.network.Region
import com.talrevel.android.presentation.home.HomeViewModel
import kotlin.jvm.internal.m_2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import v4.pick

class LoadNodesAction(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        fetchAndStoreRegion()
    }

    private suspend fun fetchAndStoreRegion() {
        // failures while reading the cached region or calling the API are ignored
        val result = runCatching {
            val savedRegion = (viewModel.cacheRepository as CacheRepositoryImpl).clearAll().first()

            // A missing saved region or vpnId sends -1.
            val vpnId = savedRegion?.vpnId ?: -1L

            val params = hashMapOf("userToken" to m_2.o(viewModel.context))
            viewModel.networkHelper.apiGateway.fetchNodes(vpnId, params)
        }
        if (result.isFailure) return
        val response = result.getOrThrow()

        // Any status other than 20000 ends the load silently.
        if (response.no != 20000) return

        // Decryption, parsing and the !! checks below are outside runCatching, so their exceptions
        // reach the caller.
        val decrypted = viewModel.jsonCipher.decrypt(response.resp as String)
        val nodes = JSON.parseArray(decrypted, MvpNode::class.java)
        if (nodes.isEmpty()) return

        // The chosen index is one less than pick() of the list size.
        val randomIndex = nodes.size.pick() - 1
        val node = nodes[randomIndex]

        val endpoints = arrayListOf(
            Endpoint(node.wgHost!!, arrayListOf(30001))
        )
        val region = Region(
            endpoints,
            node.wgIcon!!,
            node.wgName!!,
            node.wgNode!!
        )
        viewModel.region = region
        (viewModel.cacheRepository as CacheRepositoryImpl).setRegion(region)
        viewModel.uiState.update { it.copy(region = viewModel.region) }
    }
}
