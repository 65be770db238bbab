/*
 * Sets a Boolean under a boolean-typed key on the MutablePreferences passed into a DataStore edit
 * block, replacing any earlier value.
 */
package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

suspend inline fun putBooleanDataEdit(
    preferences: MutablePreferences,
    key: String,
    value: Boolean
) =
    preferences.set(
        booleanPreferencesKey(key),
        value
    )
