package com.heytap.store.base.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * 存储 Boolean 数据
 *
 * @param preferences 可修改的 Preferences
 * @param key 键
 * @param value Boolean 值
 */
internal suspend fun EasyDataStore.putBooleanDataAction(preferences: MutablePreferences, key: String, value: Boolean) {
    // Must run inside an edit block; a key stored earlier under another type with the same name is
    // a separate entry.
    preferences[booleanPreferencesKey(key)] = value
}
