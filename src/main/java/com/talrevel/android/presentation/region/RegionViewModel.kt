/*
 * Holds the region screen state as a StateFlow and starts loading as soon as the view model is
 * built. The state begins with no lists, no failure, processing off and RequestType.INITIAL.
 * refresh launches FetchRegionsJob with this view model, and init calls refresh once.
 */
package com.talrevel.android.presentation.region

import android.content.Context
import androidx.lifecycle.ViewModel
import app.adclick.NetworkHelper
import app.region.FetchRegionsJob
import app.region.RegionUiState
import cache.CacheRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.f_2
import state.RequestType

@HiltViewModel
class RegionViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val networkHelper: NetworkHelper,
    private val cacheRepository: CacheRepository
) : ViewModel() {

    private val mutableState = MutableStateFlow(
        RegionUiState(
            processing = false,
            failure = null,
            showList = false,
            areaList = null,
            mvpIList = null,
            tempList = null,
            requestType = RequestType.INITIAL
        )
    )

    /**
     * This is a read-only view for observers, and it reflects every value written to mutableState.
     */
    val state = mutableState.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        f_2.G(this).launch(block = FetchRegionsJob(this, null))
    }


}
