/*
 * Each create call builds a new AdConfigFlow over the local store's observed flow, the rule key
 * and the repository.
 */
package com.talrevel.android.data.repository

internal class AdConfigFlowFactory(
    private val repository: CacheRepositoryImpl,
    private val ruleKey: String,
) {
    fun create(): AdConfigFlow =
        AdConfigFlow(
            repository.localStore.observe(),
            ruleKey,
            repository,
        )
}
