/*
 * toJsonObject() serializes with a new Gson, which leaves out null fields, and parses that text
 * into an org.json object.
 */
package com.braratra.offlinepkg.repository.core

import androidx.annotation.Keep
import com.google.gson.Gson
import org.json.JSONObject

/**
 * The envelope of the config API: {"code":..,"msg":..,"data":..}.
 */
@Keep
class OfflinePkgCoreResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null

    fun toJsonObject(): JSONObject = JSONObject(Gson().toJson(this))
}
