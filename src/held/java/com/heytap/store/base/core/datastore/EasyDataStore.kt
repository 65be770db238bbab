package com.heytap.store.base.core.datastore

import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.runBlocking

/**
 * Desc:dataStore缓存
 */
object EasyDataStore {
    //只支持string类型的存储，后续如果需要，自行扩展类型
    lateinit var dataStore: DataStore<Preferences>

    /**
     * Blocks the calling thread until the edit finishes. Any failure is logged and dropped,
     * including an unassigned dataStore, so callers never see an exception.
     */
    fun putStringData(key: String, value: String) {
        runBlocking {
            try{
                dataStore.edit {
                    it[stringPreferencesKey(key)] = value
                }
            }catch (e: Exception) {
                Log.e("DataStore", "Error putStringData", e)
            }
        }
    }

    /**
     * Removing an absent key leaves the store unchanged. Errors are only logged.
     */
    fun removeObject(key: String) {
        runBlocking {
            try {
                dataStore.edit {
                    it.remove(stringPreferencesKey(key))
                }
            } catch (e: Exception) {
                Log.e("DataStore", "Error dataStore.edit", e)
            }
        }
    }
}
