/*
 * Extension helpers decode JSON with the shared GsonUtils.gson, using anonymous TypeToken
 * subclasses so reified generic types, list element types included, survive erasure.
 */
package com.oplus.community.common.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

inline fun <reified T> String.parseJson(noinline onError: ((Throwable) -> Unit)? = null): T? {
    return try {
        GsonUtils.gson.fromJson(this, object : TypeToken<T>() {}.type)
    } catch (e: Throwable) {
        onError?.invoke(e)
        null
    }
}

inline fun <reified T> String.parseListJson(): List<T>? {
    // Blank input yields null; malformed input still throws, unlike parseJson.
    if (this.isBlank()) return null
    return GsonUtils.gson.fromJson(this, object : TypeToken<List<T>>() {}.type)
}

inline fun <reified T> Gson.fromListJson(json: String): List<T>? {
    if (json.isBlank()) return null
    return fromJson<List<T>>(json, object : TypeToken<List<T>>() {}.type)
}
