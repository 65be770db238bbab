/*
 * Saves a Boolean under a string key in EasyDataStore, logging instead of throwing when the write
 * fails.
 */
package com.heytap.store.base.core.datastore

import android.util.Log
import androidx.datastore.preferences.core.edit

suspend fun putBooleanData(
    key: String,
    value: Boolean
) =
    try {
        // edit applies the change as one atomic read-modify-write and suspends until the new
        // preferences are persisted.
        EasyDataStore.dataStore.edit { preferences ->
            putBooleanDataEdit(
                preferences,
                key,
                value
            )
        }
    } catch (e: Exception) {
        // Callers then get Log.e's Int result rather than the updated Preferences.
        Log.e("DataStore", "Error putBooleanData", e)
    }
