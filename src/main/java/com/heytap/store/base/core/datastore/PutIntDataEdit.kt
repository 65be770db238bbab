/*
 * Sets an Int under an int-typed key on the MutablePreferences passed into a DataStore edit block,
 * replacing any earlier value.
 */
package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

suspend inline fun putIntDataEdit(
    preferences: MutablePreferences,
    key: String,
    value: Int
) =
    preferences.set(
        intPreferencesKey(key),
        value
    )
