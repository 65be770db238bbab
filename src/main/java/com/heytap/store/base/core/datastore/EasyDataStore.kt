/*
 * Wraps one process-wide Preferences DataStore behind blocking, typed get and put calls, plus JSON
 * object storage through Gsons. init must run first: it creates the store at
 * filesDir/datastore/mall.preferences_pb, adds a migration from the named SharedPreferences file,
 * and adds a corruption handler that starts over from empty preferences. Each read and write then
 * runs under runBlocking on Dispatchers.IO, so the caller waits for the result. Any exception is
 * logged and turned into the default value or a no-op, including one from using the store before
 * init. Object helpers store JSON in a string entry and read it back through getStringData.
 */
package com.heytap.store.base.core.datastore

import android.app.Application
import android.util.Log

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

import com.heytap.store.base.core.util.json.Gsons

import java.io.File
import java.lang.reflect.Type

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

object EasyDataStore {

    // public: the typed read/write helpers of this package use it directly
    lateinit var dataStore: DataStore<Preferences>

    fun init(context: Application, preferenceName: String){
        // Only the first call builds the store, so later calls with another preferenceName are
        // ignored and no second DataStore is opened on the same file.
        if(!::dataStore.isInitialized){
            // Creates the directory that getFile's path lives in before the store is built.
            val dataPath = File(context.filesDir, "datastore")
            if (!dataPath.exists()) dataPath.mkdirs()

            dataStore = createDataStore(
                context,
                migrations = listOf(sharedPreferencesMigration(context, preferenceName))
            )

        }
    }


    /**
     * Takes the first emission of the data flow, the current snapshot, and maps a missing key to
     * default; for example, an unset key read with default true yields true.
     */
    fun getBooleanData(key: String, default: Boolean = false): Boolean = runBlocking(Dispatchers.IO) {
        try {
            dataStore.data
                .map { it[booleanPreferencesKey(key)] ?: default }
                .first()
        } catch (e: Exception) {
            Log.e("DataStore", "Error reading data for key: $key", e)
            default
        }
    }

    fun getDoubleData(key: String, default: Double = 0.0): Double = runBlocking(Dispatchers.IO) {
        try {
            dataStore.data
                .map { it[doublePreferencesKey(key)] ?: default }
                .first()
        } catch (e: Exception) {
            Log.e("DataStore", "Error reading data for key: $key", e)
            default
        }
    }

    fun getFloatData(key: String, default: Float = 0F): Float = runBlocking(Dispatchers.IO) {
        try {
            dataStore.data
                .map { it[floatPreferencesKey(key)] ?: default }
                .first()
        } catch (e: Exception) {
            Log.e("DataStore", "Error reading data for key: $key", e)
            default
        }
    }

    fun getIntData(key: String, default: Int = 0): Int = runBlocking(Dispatchers.IO) {
        try {
            dataStore.data
                .map { it[intPreferencesKey(key)] ?: default }
                .first()
        } catch (e: Exception) {
            Log.e("DataStore", "Error reading data for key: $key", e)
            default
        }
    }

    fun getLongData(key: String, default: Long = 0L): Long = runBlocking(Dispatchers.IO) {
        try {
            dataStore.data
                .map { it[longPreferencesKey(key)] ?: default }
                .first()
        } catch (e: Exception) {
            Log.e("DataStore", "Error reading data for key: $key", e)
            default
        }
    }

    /**
     * Unlike the other getters, this never returns null. A missing key read with the null default
     * gives an empty string, and a failure gives default ?: "", so an absent key and a stored
     * empty string read back the same.
     */
    fun getStringData(key: String, default: String? = null): String = runBlocking(Dispatchers.IO) {
        try {
            dataStore.data
                .map { it[stringPreferencesKey(key)] ?: default }
                .first() ?: ""
        } catch (e: Exception) {
            Log.e("DataStore", "Error reading data for key: $key", e)
            default ?: ""
        }
    }

    /**
     * Each put runs one edit transaction and waits for it to finish. A failed write is only
     * logged, so the caller gets no sign that the value was not stored.
     */
    fun putStringData(key: String, value: String): Unit = runBlocking(Dispatchers.IO) {
        try {
            dataStore.edit { prefs ->
                prefs[stringPreferencesKey(key)] = value
            }
        } catch (e: Exception) {
            Log.e("DataStore", "Error putStringData for key: $key", e)
        }
    }

    fun putIntData(key: String, value: Int): Unit = runBlocking(Dispatchers.IO) {
        try {
            dataStore.edit { prefs ->
                prefs[intPreferencesKey(key)] = value
            }
        } catch (e: Exception) {
            Log.e("DataStore", "Error putStringData for key: $key", e)
        }
    }

    fun putFloatData(key: String, value: Float): Unit = runBlocking(Dispatchers.IO) {
        try {
            dataStore.edit { prefs ->
                prefs[floatPreferencesKey(key)] = value
            }
        } catch (e: Exception) {
            Log.e("DataStore", "Error putStringData for key: $key", e)
        }
    }

    fun putLongData(key: String, value: Long): Unit = runBlocking(Dispatchers.IO) {
        try {
            dataStore.edit { prefs ->
                prefs[longPreferencesKey(key)] = value
            }
        } catch (e: Exception) {
            Log.e("DataStore", "Error putStringData for key: $key", e)
        }
    }

    fun putDoubleData(key: String, value: Double): Unit = runBlocking(Dispatchers.IO) {
        try {
            dataStore.edit { prefs ->
                prefs[doublePreferencesKey(key)] = value
            }
        } catch (e: Exception) {
            Log.e("DataStore", "Error putStringData for key: $key", e)
        }
    }

    fun putBooleanData(key: String, value: Boolean): Unit = runBlocking(Dispatchers.IO) {
        try {
            dataStore.edit { prefs ->
                prefs[booleanPreferencesKey(key)] = value
            }
        } catch (e: Exception) {
            Log.e("DataStore", "Error putStringData for key: $key", e)
        }
    }

    /**
     * Removes only the entry stored under a string key of this name, which is where putObject
     * writes; entries of other types with the same name stay.
     */
    fun removeObject(key: String): Unit = runBlocking(Dispatchers.IO) {
        try {
            dataStore.edit { prefs ->
                prefs.remove(stringPreferencesKey(key))
            }
        } catch (e: Exception) {
            Log.e("DataStore", "Error removeObject for key: $key", e)
        }
    }

    /**
     * Empties the whole store, including values copied in by the SharedPreferences migration.
     */
    fun clearData() = runBlocking(context = Dispatchers.IO) {
        try {
            dataStore.edit {
                it.clear()
            }
        } catch (e: Exception) {
            Log.e("DataStore", "Error clearData", e)
        }
    }

    /**
     * 存放对象
     */
    fun putObject(key: String, obj: Any) {
        // Stores the JSON under a string key, so getStringData on the same key returns the raw
        // JSON.
        val json = Gsons.toJson(obj)
        putStringData(key, json)
    }

    /**
     * 读取对象
     */
    fun <T> getObject(key: String, clazz: Class<T>): T? {
        // A missing key reads back as an empty string, which takeIf turns into null before it
        // reaches the parser.
        return getStringData(key, null).takeIf { it.isNotEmpty() }?.let {
            Gsons.fromJson(it, clazz)
        }
    }

    /**
     * 读取对象列表
     */
    fun <T> getListObject(key: String, listType: Type): List<T>? {
        // The element type comes only from listType, and T is not checked against it at runtime,
        // so the caller must pass a Type that matches T.
        return getStringData(key, null)?.let {
            Gsons.fromJson(it, listType)
        }
    }

    private fun createDataStore(
        context: Application,
        corruptionHandler: ReplaceFileCorruptionHandler<Preferences>? = null,
        migrations: List<SharedPreferencesMigration<Preferences>> = emptyList(),
        coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
    ): DataStore<Preferences> {
        // The file is produced lazily through produceFile. When no handler is passed, a
        // ReplaceFileCorruptionHandler replaces unreadable contents with what handleDataCorruption
        // returns.
        return PreferenceDataStoreFactory.create(
            corruptionHandler = corruptionHandler ?: ReplaceFileCorruptionHandler(
                produceNewData = { handleDataCorruption(context) }
            ),
            migrations = migrations,
            scope = coroutineScope,
            produceFile = { getFile(context) }
        )
    }

    /**
     * The file name is fixed and does not depend on the preferenceName given to init.
     */
    private fun getFile(context: Application): File {
        // where androidx's preferencesDataStoreFile(context, "mall") puts it
        return File(context.applicationContext.filesDir, "datastore/mall.preferences_pb")
    }

    /**
     * Copies every key of the SharedPreferences file [name] that the store does not hold yet, with
     * its type (as androidx's SharedPreferencesMigration(context, name) does).
     */
    private fun sharedPreferencesMigration(context: Application, name: String) =
        SharedPreferencesMigration<Preferences>(context, name, shouldRunMigration = { true }, migrate = { view, prefs ->
            val present = prefs.asMap().keys.map { it.name }
            val mutable = prefs.toMutablePreferences()
            for ((key, value) in view.getAll()) {
                // Keys already in the store win, so a value written through DataStore is not
                // overwritten by an older SharedPreferences value.
                if (key in present) continue
                // Each value keeps its SharedPreferences type. A string set drops non-String
                // elements, and values of any other type are not copied.
                when (value) {
                    is Boolean -> mutable[booleanPreferencesKey(key)] = value
                    is Float -> mutable[floatPreferencesKey(key)] = value
                    is Int -> mutable[intPreferencesKey(key)] = value
                    is Long -> mutable[longPreferencesKey(key)] = value
                    is String -> mutable[stringPreferencesKey(key)] = value
                    is Set<*> -> mutable[stringSetPreferencesKey(key)] = value.filterIsInstance<String>().toSet()
                }
            }
            mutable.toPreferences()
        })

    /**
     * Runs when the file cannot be parsed. It deletes a non-empty file and returns empty
     * preferences, so all stored keys are lost and later reads return their defaults.
     */
    private fun handleDataCorruption(context: Application): Preferences {
        val file = getFile(context)
        if (file.exists() && file.length() > 0) {
            file.delete()
        }
        return emptyPreferences()
    }

}
