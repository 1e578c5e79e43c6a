/*
 * Requests version info using the package name and version name, and decrypts the response when
 * the code is 20000; a failed call is ignored.
 */
package app.home

import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import util.MvpUtils

suspend fun fetchVersion(scope: CoroutineScope, viewModel: HomeViewModel) {
    runCatching {
        viewModel.networkHelper.api.fetchVersionInfo(
            viewModel.context.packageName,
            MvpUtils.mvpGetVersionName(viewModel.context)
        )
    }.getOrNull()?.apply {
        if (no == 20000) {
            viewModel.jsonCipher.decrypt(resp!! as String)
        }
    }
}
