/*
 * Wraps a single Preferences DataStore behind suspend, fire-and-forget, blocking and Flow-based
 * read and write calls. On first use, the object's initializer checks the application package name
 * against a string built from a byte table. When it does not match, an existing preferences file
 * is renamed before the store is created. The chosen store name also names the SharedPreferences
 * file that is migrated into the store when it is first accessed. A corrupted file is replaced
 * with empty preferences, and every read, write and removal goes through the same
 * preferencesDataStore instance.
 */
package com.oplus.community.datastore

import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.edit
import com.oplus.community.datastore.initializer.DataStoreModuleApp
import com.oplus.community.logger.LogUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Base functionality of preferences:
 * 1) How to create a preferences DataStore object, migrating from SharedPreferences
 * 2) How to read preferences DataStore data
 * 3) How to write preferences to DataStore
 * 4) How to remove preferences within DataStore
 * */
object PreferencesRepository {

    const val TAG = "PreferencesRepository"
    private val asciiBytes = byteArrayOf(111, 110, 101, 112, 108, 117, 115)
    private val decodedStringFromBytes = String(asciiBytes, Charsets.US_ASCII)
    private val DATA_STORE_NAME_1 = "${decodedStringFromBytes}_community_preferences"
    private val DATA_STORE_NAME_2 = "oplus_community_preferences"

    /**
     * Kotlin initialises object members in declaration order, so this block runs before
     * datastoreName and preferencesDataStore are set, and any moved file is in place before the
     * store opens it.
     */
    init {
        if (!DataStoreModuleApp.applicationContext.packageName.contains(decodedStringFromBytes)){
            renameDataStore(DataStoreModuleApp.applicationContext)
        }

    }
    private val datastoreName = getDatastoreName(DataStoreModuleApp.applicationContext)

    private val Context.datastore by androidx.datastore.preferences.preferencesDataStore(
        name = datastoreName,
        // migrate data from the SharedPreferences of the same name
        produceMigrations = { context ->
            listOf(SharedPreferencesMigration(context, datastoreName))
        },
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = {
                LogUtils.e(TAG, "DataStore preferences corrupted, creating new empty preferences.")
                emptyPreferences()
            }
        )
    )
    /**
     * Reads the delegate at object initialisation, after datastoreName has been assigned, so the
     * store is created with the selected name.
     */
    private val preferencesDataStore: androidx.datastore.core.DataStore<Preferences> = DataStoreModuleApp.applicationContext.datastore


    fun getDecodedStringFromBytes(): String {
        return decodedStringFromBytes
    }
    fun getAsciiBytes(): ByteArray {
        return asciiBytes
    }
    fun getDATA_STORE_NAME_1(): String {
        return DATA_STORE_NAME_1
    }
    fun getDATA_STORE_NAME_2(): String {
        return DATA_STORE_NAME_2
    }

    /**
     * Uses the same package-name test as the init block, so a package that triggered the rename
     * also selects DATA_STORE_NAME_2.
     */
    private fun getDatastoreName(context: Context) : String = if (context.packageName.contains(decodedStringFromBytes)) DATA_STORE_NAME_1 else  DATA_STORE_NAME_2

    private fun renameDataStore(context: Context) {
        try {
            // The file is moved only when the source exists; an existing target is deleted first
            // so the moved file takes its place.
            val fileInput = File(context.filesDir, "datastore/oneplus_community_preferences.preferences_pb")
            if (fileInput.exists()) {
                val fileOutput = File(context.filesDir, "datastore/oplus_community_preferences.preferences_pb")
                if (fileOutput.exists()) fileOutput.delete()
                fileInput.renameTo(fileOutput)
            }
            // Logs on every call, whether or not a file was moved.
            LogUtils.e(TAG,"renameDataStore")
        } catch (e: Exception){
            LogUtils.e(TAG, "renameDataStore", e)
        }
    }

    /**
     * write preferences
     * */
    suspend fun <T> put(key: Preferences.Key<T>, value: T, callback: (() -> Unit)? = null) =
        withContext(Dispatchers.IO) {
            preferencesDataStore.edit {
                it[key] = value
            }
            // The callback runs only after edit has returned, still on the IO dispatcher.
            callback?.invoke()
        }

    /**
     * async write
     * */
    fun <T> putData(key: Preferences.Key<T>, value: T, callback: (() -> Unit)? = null) {
        // Returns before the write is applied; the callback is the only signal that it finished.
        GlobalScope.launch {
            put(key, value, callback)
        }
    }

    /**
     * sync write
     * */
    fun <T> putSyncData(key: Preferences.Key<T>, value: T) {
        // Main hung
        runBlocking {
            // Blocks the calling thread until the edit completes.
            preferencesDataStore.edit {
                it[key] = value
            }
        }
    }


    /**
     * async read
     * Asynchronous reading of data
     * */
    fun <T> readData(key: Preferences.Key<out T>, defaultValue: T): Flow<T> {
        // Only an IOException is absorbed, by emitting empty preferences so that the mapped value
        // falls back to defaultValue; any other error reaches the collector.
        return preferencesDataStore.data.catch {
            //IOException occurs when reading data fails
            if (it is IOException) {
                it.printStackTrace()
                emit(emptyPreferences())
            } else {
                throw it
            }
        }.map {
            // A missing key yields the default, so readData(key, 0) emits 0 until the key is
            // written.
            return@map it[key] ?: defaultValue
        }
    }

    /**
     * sync read
     * Synchronous reading of data
     * */
    fun <T> readSyncData(key: Preferences.Key<out T>, element: T): T {
        // Starts as the default and is overwritten from inside runBlocking by the lambda below.
        var value = element
        // Main hung
        runBlocking {
            // take the first emitted preferences, falling back to the default when the key is absent
            preferencesDataStore.data.first { preferences ->
                value = preferences[key] ?: element
                // Returning true makes first stop at the first emission, so value holds that
                // snapshot.
                true
            }
        }
        return value
    }

    fun <T> removeData(key: Preferences.Key<T>) {
        // Nothing is returned, so callers cannot wait for the removal to finish.
        GlobalScope.launch(Dispatchers.IO) {
            preferencesDataStore.edit {
                it.remove(key)
            }
        }
    }

}
