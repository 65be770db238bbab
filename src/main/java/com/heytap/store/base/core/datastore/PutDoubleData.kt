/*
 * Saves a Double under a string key in EasyDataStore, logging instead of throwing when the write
 * fails.
 */
package com.heytap.store.base.core.datastore

import android.util.Log
import androidx.datastore.preferences.core.edit

suspend fun putDoubleData(
    key: String,
    value: Double
) =
    try {
        // edit applies the change as one atomic read-modify-write and suspends until the new
        // preferences are persisted.
        EasyDataStore.dataStore.edit { preferences ->
            putDoubleDataEdit(
                preferences,
                key,
                value
            )
        }
    } catch (e: Exception) {
        // Callers then get Log.e's Int result rather than the updated Preferences.
        Log.e("DataStore", "Error putDoubleData", e)
    }
