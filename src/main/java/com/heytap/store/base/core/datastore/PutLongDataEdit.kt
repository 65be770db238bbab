/*
 * Sets a Long under a long-typed key on the MutablePreferences passed into a DataStore edit block,
 * replacing any earlier value.
 */
package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

suspend inline fun putLongDataEdit(
    preferences: MutablePreferences,
    key: String,
    value: Long
) =
    preferences.set(
        longPreferencesKey(key),
        value
    )
