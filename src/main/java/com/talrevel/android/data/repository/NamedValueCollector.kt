/*
 * For every PreferenceSnapshot received, emits downstream the value stored under
 * PreferenceKeyName(key) cast to Long?; a value of another type fails that cast.
 */
package com.talrevel.android.data.repository

import kotlinx.coroutines.flow.FlowCollector
import preferences.PreferenceKeyName
import preferences.PreferenceSnapshot

class NamedValueCollector(
    private val downstream: FlowCollector<Long?>,
    private val key: String
) : FlowCollector<PreferenceSnapshot> {
    override suspend fun emit(value: PreferenceSnapshot) {
        val stored = value.get(PreferenceKeyName(key)) as Long?
        downstream.emit(stored)
    }
}
