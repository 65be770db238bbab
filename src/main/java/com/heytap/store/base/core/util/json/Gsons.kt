/*
 * One Gson instance shared by all callers, with two fromJson overloads: a Class for plain types
 * and a Type for generic ones such as a list of items.
 */
package com.heytap.store.base.core.util.json

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * The shared Gson. A malformed json gives null instead of throwing; the result type is the
 * caller's (as with Gson itself), so a caller that may get null declares a nullable type.
 */
object Gsons {
    val gson: Gson = Gson()

    /**
     * toJson of null yields the text "null".
     */
    fun toJson(any: Any?): String = gson.toJson(any)

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String?, clazz: Class<T>): T = try {
        gson.fromJson(json, clazz)
    } catch (e: Exception) {
        null as T
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> fromJson(json: String?, type: Type): T = try {
        gson.fromJson<T>(json, type)
    } catch (e: Exception) {
        null as T
    }
}
