/*
 * Sets a Float under a float-typed key on the MutablePreferences passed into a DataStore edit
 * block, replacing any earlier value.
 */
package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

suspend inline fun putFloatDataEdit(
    preferences: MutablePreferences,
    key: String,
    value: Float
) =
    preferences.set(
        floatPreferencesKey(key),
        value
    )
