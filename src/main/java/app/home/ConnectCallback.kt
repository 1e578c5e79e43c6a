/*
 * Ad request callback that picks the next connection step by type: type 0 starts the connection in
 * a launched coroutine, and any other type runs CertificateFetcher and hands it a new type-0
 * ConnectCallback, which starts the connection when its own onSuccess fires.
 */
package app.home

import app.adclick.AdRequestData
import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.launch

class ConnectCallback(
    private val viewModel: HomeViewModel,
    private val fromUser: Boolean,
    private val type: Int
) : AdRequestData {
    /**
     * unitId is ignored; only the type chosen at construction decides the branch.
     */
    override fun onSuccess(unitId: String?) {
        when (type) {
            0 -> {
                kotlin.jvm.internal.f_2.G(viewModel).launch {
                    startConnection(viewModel, fromUser)
                }
            }

            else -> {
                val connectCallback = ConnectCallback(viewModel, fromUser, 0)
                kotlin.jvm.internal.f_2.G(viewModel).launch {
                    CertificateFetcher(
                        viewModel,
                        connectCallback
                    )()
                }
            }
        }
    }
}
