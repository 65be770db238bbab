/*
 * Sets a Double under a double-typed key on the MutablePreferences passed into a DataStore edit
 * block, replacing any earlier value.
 */
package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

suspend inline fun putDoubleDataEdit(
    preferences: MutablePreferences,
    key: String,
    value: Double
) =
    preferences.set(
        doublePreferencesKey(key),
        value
    )
