/*
 * Routes every JSON conversion through one shared Gson instance, covering single objects, lists
 * and string-keyed maps; the list and map helpers build their target Type from anonymous TypeToken
 * subclasses.
 */
package com.oplus.community.common.utils

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object GsonUtils {
    val gson: Gson = Gson()

    /**
     * The reified T supplies the Class for the nullable overload below, so callers write
     * fromJson<Foo>(json).
     */
    inline fun <reified T> fromJson(json: String) = fromJson(json, T::class.java)

    fun <T> fromJson(json: String?, cls: Class<T>?): T? {
        return gson.fromJson(json, cls)
    }

    fun <T> fromJsonList(json: String?, cls: Class<T>?): List<T> {
        val mList = mutableListOf<T>()

        // asJsonArray throws when the parsed JSON is not an array; each element is then converted
        // with cls on its own.
        val jsonArray = JsonParser.parseString(json).asJsonArray
        jsonArray.iterator().forEach {
            val mT = gson.fromJson(it, cls)
            mList.add(mT)
        }
        return mList
    }

    fun <T> jsonToList(json: String?, clz: Class<T>?): List<T>? {
        val type: Type = object : TypeToken<List<T?>?>() {
        }.type
        return gson.fromJson<List<T>>(json, type)
    }

    /**
     * Create Object to Json
     */
    fun toJson(obj: Any?): String? {
        return gson.toJson(obj)
    }

    fun <T> toListMap(json: String?, clz: Class<T>?): List<Map<String, T>>? {
        val type: Type = object : TypeToken<List<Map<String?, T>>?>() {
        }.type
        return gson.fromJson<List<Map<String, T>>>(json, type)
    }

    fun <T> toMap(json: String?, clz: Class<T>?): Map<String, T>? {
        val type: Type = object : TypeToken<Map<String?, T>?>() {
        }.type
        return gson.fromJson<Map<String, T>>(json, type)
    }
}
