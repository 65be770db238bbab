/*
 * Stores and reads typed key-value pairs in a private SharedPreferences file named by the caller.
 * The file is opened once in the constructor, and one editor from it serves every write. Each
 * write or removal applies at once, so the getters see new values immediately while disk writes
 * run in the background.
 */
package com.oplus.nearx.track.internal.storage.sp

import android.content.Context
import android.content.SharedPreferences

import com.oplus.nearx.track.internal.utils.logger

internal class SharePreferenceImpl(context: Context, fileName: String) : ISharePrefercence {

    /**
     * If opening the file throws, the error is logged and EmptySharePreferenceImpl is used
     * instead, so this call cannot fail construction.
     */
    private val sharedPreference: SharedPreferences = try {
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    } catch (e: Exception) {
        logger.e(TAG, e.toString())
        EmptySharePreferenceImpl()
    }
    private val editor: SharedPreferences.Editor = sharedPreference.edit()

    override fun apply(key: String, value: String?) {
        // Under the SharedPreferences contract, a null value removes the key, the same as
        // removeKey.
        editor.putString(key, value).apply()
    }

    override fun apply(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    override fun apply(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    override fun apply(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    override fun apply(key: String, value: Set<String>?) {
        editor.putStringSet(key, value).apply()
    }

    override fun apply(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    override fun clear() {
        // clear only marks the wipe; nothing is removed until apply runs.
        editor.clear()
        editor.apply()
    }

    override fun getBoolean(key: String, def: Boolean): Boolean {
        return sharedPreference.getBoolean(key, def)
    }

    override fun getFloat(key: String, def: Float): Float {
        return sharedPreference.getFloat(key, def)
    }

    override fun getInt(key: String, def: Int): Int {
        return sharedPreference.getInt(key, def)
    }

    override fun getLong(key: String, def: Long): Long {
        return sharedPreference.getLong(key, def)
    }

    override fun getString(key: String, def: String?): String? {
        return sharedPreference.getString(key, def)
    }

    /**
     * Android documents that the returned set must not be modified.
     */
    override fun getStringSet(key: String, def: Set<String>?): Set<String>? {
        return sharedPreference.getStringSet(key, def)
    }

    override fun removeKey(key: String) {
        editor.remove(key)
        editor.apply()
    }

    companion object {
        private const val TAG = "SharePreferenceImpl"
    }
}
