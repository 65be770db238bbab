/*
 * Flattens one level of a JSON object, so {"a":1,"b":[2]} gives a mapped to "1" and b mapped to
 * "[2]". A blank or malformed input gives null.
 */
package com.heytap.store.base.core.util.json

import org.json.JSONException
import org.json.JSONObject

/**
 * Plain org.json helpers.
 */
object Jsons {

    /** The top-level keys of a JSON object with their values as text; null when [json] is no JSON object. */
    fun parseKeyAndValueToMap(json: String?): Map<String, String>? {
        if (json.isNullOrBlank()) return null
        return try {
            val obj = JSONObject(json)
            obj.keys().asSequence().associateWith { obj.opt(it)?.toString() ?: "" }
        } catch (e: JSONException) {
            null
        }
    }
}
