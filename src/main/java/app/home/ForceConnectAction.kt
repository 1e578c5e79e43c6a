/*
 * Ad callback that, when invoked, routes to forceConnect, which marks the view model as
 * disconnecting and calls disconnect(true); every type value, including ones outside 0 to 3, takes
 * exactly these same two steps.
 */
package app.home

import app.adclick.AdCallback
import com.talrevel.android.presentation.home.HomeViewModel

class ForceConnectAction(
    private val viewModel: HomeViewModel,
    private val type: Int
) : AdCallback {
    override fun invoke() {
        forceConnect()
    }

    fun forceConnect() {
        when (type) {
            0 -> {
                // The flag is set before disconnect(true) is called, so it already reads true
                // while that disconnect runs.
                viewModel.isDisconnecting = true
                viewModel.disconnect(true)
            }

            1 -> {
                viewModel.isDisconnecting = true
                viewModel.disconnect(true)
            }

            2 -> {
                viewModel.isDisconnecting = true
                viewModel.disconnect(true)
            }

            3 -> {
                viewModel.isDisconnecting = true
                viewModel.disconnect(true)
            }

            else -> {
                viewModel.isDisconnecting = true
                viewModel.disconnect(true)
            }
        }
    }
}
