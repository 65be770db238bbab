/*
 * Reads and writes booleans and strings in one private SharedPreferences file. getInstance caches
 * the first instance it creates, and the constructor stores the preferences in a companion field
 * shared by every instance. Reads fall back to the given default, and writes go through edit.
 */
package com.heytap.store.base.core.sp

import android.content.Context
import android.content.SharedPreferences

/**
 *
 * Describe : SharePreUtil
 */
class SharedPreUtil(context: Context) {
    init {
        sp  = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
    private fun edit(action: SharedPreferences.Editor.() -> Unit) {
        sp?.run {
            val editor = edit()
            action(editor)
            // commit writes synchronously and blocks the calling thread until it finishes.
            editor.commit()
        }
    }
    /**
     * Returns def_value when sp is null or no value is stored under the key.
     */
    fun getBoolean(key: String?, def_value: Boolean) : Boolean  = sp?.getBoolean(key, def_value) ?: def_value
    fun getString(key: String?,  def_value: String) : String = sp?.getString(key,  def_value) ?: def_value

    fun putBoolean(key: String?, value: Boolean) = edit { putBoolean(key, value) }
    fun putString(key: String?, value: String) = edit { putString(key, value) }

    companion object {
        const val SP_NAME: String = "oppoStore_sp"
        private var instance: SharedPreUtil? = null
        private var sp: SharedPreferences? =null
        fun getInstance(context: Context): SharedPreUtil {
            if (instance == null){
                instance = SharedPreUtil(context);
            }
            return instance ?: SharedPreUtil(context)
        }
    }

}
