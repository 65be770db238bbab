/*
 * Saves an Int under a string key in EasyDataStore, logging instead of throwing when the write
 * fails.
 */
package com.heytap.store.base.core.datastore

import android.util.Log
import androidx.datastore.preferences.core.edit

suspend fun putIntData(
    key: String,
    value: Int
) =
    try {
        // edit applies the change atomically and suspends until it is persisted.
        EasyDataStore.dataStore.edit { preferences ->
        putIntDataEdit(
            preferences,
            key,
            value
        )
    } } catch (e: Exception) {
        // Callers then get Log.e's Int result rather than the updated Preferences.
        Log.e("DataStore", "Error putIntData", e)

    }
