/*
 * Reads the entry for intKey(key) from each PreferenceSnapshot, casts it to Int? and emits it
 * downstream unchanged.
 */
package com.talrevel.android.data.repository

import keys.intKey
import kotlinx.coroutines.flow.FlowCollector
import preferences.PreferenceSnapshot

class KeyedStringCollector(
    private val downstream: FlowCollector<Int?>,
    private val key: String
) : FlowCollector<PreferenceSnapshot> {
    override suspend fun emit(value: PreferenceSnapshot) {
        // A value of another type under this key fails the cast with ClassCastException.
        val stored = value.get(intKey(key)) as Int?
        downstream.emit(stored)
    }
}
