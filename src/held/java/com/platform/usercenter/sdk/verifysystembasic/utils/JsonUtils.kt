/*
 * Thin Gson wrappers for turning lists and objects into JSON and back. Each call builds a new Gson
 * instance, so no state is shared between calls.
 */
package com.platform.usercenter.sdk.verifysystembasic.utils

import com.google.gson.Gson
import com.platform.usercenter.tools.Preconditions

import java.util.ArrayList

object JsonUtils {


    /**
     * 数组转字符串
     */
     fun <T> arrayToString(list: List<T>?): String {
        val gson = Gson()
        return gson.toJson(list)
    }

    /**
     * 字符串转数组
     */
   fun <T> stringToArray(value: String?, clazz: Class<Array<T>>?): MutableList<T> {
        val gson = Gson()
        // Null, empty or JSON-null input makes fromJson return null, and the !! then throws a
        // NullPointerException instead of returning an empty list.
        return gson.fromJson(value, clazz)?.toList()?.let { ArrayList(it) }!!
    }

    /**
     * 字符串转class
     */
    fun <T> stringToClass(json: String?, tClass: Class<T>?): T {
        val gson = Gson()
        return gson.fromJson(json, tClass)
    }

    fun toJson(obj: Any?): String {
        var json = ""
        // A null object gives the empty string, not the JSON text null.
        if (obj == null) {
            return json
        }
        val gson = Gson()
        json = gson.toJson(Preconditions.checkNotNull(obj))
        return json
    }

}
