/*
 * Gson deserializer that turns a JSON string element into an Android Uri through Uri.parse, the
 * reverse of UriSerializer's string output.
 */
package com.oplus.community.common.entity

import android.net.Uri
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class UriDeserializer : JsonDeserializer<Uri> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): Uri {
        return Uri.parse(json?.asString)
    }
}
