package com.talrevel.android.data.preferences

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class PreferenceStoreLambda<T>(
    private val contextProvider: () -> Context,
    private val key: Preferences.Key<T>,
    private val value: T
) {
    // Writes the value under the key into the app preferences store
    suspend fun store(): Preferences {
        // Context is resolved on each store call, not held.
        val context = contextProvider()
        // edit returns the preferences snapshot after this write commits.
        return context.appPreferencesDatastore.edit { it[key] = value }
    }

}
