/*
 * Gives each Context the same Preferences DataStore named app_preferences; the delegate creates it
 * lazily and keeps one instance per process.
 */
package com.talrevel.android.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private const val APP_PREFERENCES_NAME = "app_preferences"

val Context.appPreferencesDatastore: DataStore<Preferences> by preferencesDataStore(name = APP_PREFERENCES_NAME)
