/*
 * Turns each preference snapshot into an optional ADShowRule and passes it downstream. The entry
 * under the key that AppBarComposables.ruleKeyFor gives for ruleKey is decoded with the
 * repository's moshi adapter. A snapshot without that entry is forwarded as null.
 */
package com.talrevel.android.data.repository

import app.region.AppBarComposables
import com.talrevel.android.domain.entity.network.ADShowRule
import kotlinx.coroutines.flow.FlowCollector
import prefs.PreferenceSnapshot

internal class AdShowRuleCollector(
    private val collector: FlowCollector<ADShowRule?>,
    private val ruleKey: String,
    private val repository: CacheRepositoryImpl,
) : FlowCollector<PreferenceSnapshot> {
    override suspend fun emit(value: PreferenceSnapshot) {
        val rule = value
            .get(AppBarComposables.ruleKeyFor(ruleKey))
            ?.let {
                repository.moshi
                    .decode(ADShowRule::class.java)
                    .read(it) as ADShowRule
            }
        collector.emit(rule)
    }
}
