/*
 * Converts objects to and from JSON using two Gson instances, one for writing and one for reading.
 * Each has a custom adapter only for android.net.Uri.
 */
package com.oplus.community.common.utils

import android.net.Uri
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.oplus.community.common.entity.UriDeserializer
import com.oplus.community.common.entity.UriSerializer

object UriJsonUtils {
    private val serializerGson: Gson = GsonBuilder()
        .registerTypeAdapter(Uri::class.java, UriSerializer())
        .create()

    private val deserializerGson: Gson = GsonBuilder()
        .registerTypeAdapter(Uri::class.java, UriDeserializer())
        .create()

    fun <T> fromJson(json: String?, cls: Class<T>?): T = deserializerGson.fromJson(json, cls)

    /**
     * Parses the text as a JSON array and converts each element with cls into a new ArrayList. A
     * root that is not an array makes asJsonArray throw.
     */
    fun <T> fromJsonList(json: String?, cls: Class<T>?): List<T> {
        return ArrayList<T>().run {
            JsonParser.parseString(json).asJsonArray.map {
                deserializerGson.fromJson(it, cls)
            }.toCollection(this)
        }
    }

    /**
     * The target type comes from the token's type, not from clz.
     */
    fun <T> jsonToList(json: String?, clz: Class<T>?): List<T>? {
        val type = JsonToListType().type
        return deserializerGson.fromJson(json, type)
    }

    /**
     * A null object is written as the JSON text null.
     */
    fun toJson(obj: Any?): String? = serializerGson.toJson(obj)

    fun <T> toListMap(json: String?, clz: Class<T>?): List<Map<String, T>>? {
        val type = ToListMapType().type
        return deserializerGson.fromJson(json, type)
    }

    fun <T> toMap(json: String?, clz: Class<T>?): Map<String, T>? {
        val type = ToMapType().type
        return deserializerGson.fromJson(json, type)
    }
}
