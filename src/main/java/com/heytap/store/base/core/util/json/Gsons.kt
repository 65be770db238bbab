package com.heytap.store.base.core.util.json

import com.google.gson.Gson
import java.lang.reflect.Type

/** The shared Gson; a malformed json gives null instead of throwing. */
object Gsons {
    val gson: Gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = try {
        gson.fromJson(json, clazz)
    } catch (e: Exception) {
        null
    }

    fun <T> fromJson(json: String?, type: Type): T? = try {
        gson.fromJson<T>(json, type)
    } catch (e: Exception) {
        null
    }
}
