/*
 * One shared Gson instance serves every call; the Type overload is for generic targets such as a
 * list type built with a TypeToken, and malformed json throws JsonSyntaxException.
 */
package com.heytap.store.platform.tools

import com.google.gson.Gson
import java.lang.reflect.Type

object GsonUtils {
    private val gson = Gson()

    fun toJson(any: Any?): String = gson.toJson(any)

    fun <T> fromJson(json: String?, clazz: Class<T>): T? = gson.fromJson(json, clazz)

    fun <T> fromJson(json: String?, type: Type): T? = gson.fromJson<T>(json, type)
}
