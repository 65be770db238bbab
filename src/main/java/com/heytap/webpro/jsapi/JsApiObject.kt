/*
 * Wraps a JSONObject and exposes typed getters that return a default instead of throwing when a
 * key is missing or has an unusable value. An instance can be empty, wrap an existing object, or
 * come from parse, which turns invalid JSON into an empty object.
 */
package com.heytap.webpro.jsapi

import org.json.JSONException
import org.json.JSONObject

/**
 * ClassName:      JsApiObject
 * Description:    a wrap of [JSONObject]
 */
class JsApiObject {

    /**
     * asObject and the JSONObject constructor share this instance rather than copying it, so
     * outside changes show through.
     */
    private var jsonObject: JSONObject

    fun getString(name: String, defaultValue: String): String {
        return jsonObject.optString(name, defaultValue)
    }

    /**
     * Without a default, a missing key yields the fallback of JSONObject's own optString.
     */
    fun getString(name: String): String {
        return jsonObject.optString(name)
    }

    fun asObject(): JSONObject {
        return jsonObject
    }

    fun getBoolean(name: String, defaultValue: Boolean): Boolean {
        return jsonObject.optBoolean(name, defaultValue)
    }

    fun getDouble(name: String, defaultValue: Double): Double {
        return jsonObject.optDouble(name, defaultValue)
    }

    fun getInt(name: String, defaultValue: Int): Int {
        return jsonObject.optInt(name, defaultValue)
    }

    fun getLong(name: String, defaultValue: Long): Long {
        return jsonObject.optLong(name, defaultValue)
    }

    constructor() {
        jsonObject = JSONObject()
    }

    constructor(json: JSONObject) {
        this.jsonObject = json
    }

    override fun toString(): String {
        return jsonObject.toString()
    }

    companion object {
        internal fun parse(json: String): JsApiObject {
            var obj: JSONObject = try {
                JSONObject(json)
            } catch (e: JSONException) {
                JSONObject()
            }
            return JsApiObject(obj)
        }
    }
}
