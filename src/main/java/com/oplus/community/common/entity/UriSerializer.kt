/*
 * Gson serializer that writes a Uri as a JSON string of its toString() form; a null src becomes
 * the text "null", as Kotlin's nullable toString gives.
 */
package com.oplus.community.common.entity

import android.net.Uri
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class UriSerializer : JsonSerializer<Uri> {
    override fun serialize(
        src: Uri?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?,
    ): JsonElement {
        return JsonPrimitive(src.toString())
    }
}
