package app.home

import com.talrevel.android.presentation.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope
import v4.IconLookup

suspend fun fetchVersion(scope: CoroutineScope, viewModel: HomeViewModel) {
    // A failed request gives null and the function returns quietly. resp must be non-null whenever
    // no is 20000.
    runCatching {
        viewModel.networkHelper.api.fetchVersionInfo(
            viewModel.context.packageName,
            IconLookup.mvpGetVersionName(viewModel.context)
        )
    }.getOrNull()?.apply {
        if (no == 20000) {
            viewModel.dataTimer.decrypt(resp!! as String)
        }
    }
}
