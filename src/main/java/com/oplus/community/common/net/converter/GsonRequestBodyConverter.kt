/*
 * Retrofit request converter: it writes a value with the given Gson TypeAdapter as UTF-8 JSON into
 * an okio Buffer, then hands the bytes to OkHttp as a body typed application/json.
 */
package com.oplus.community.common.net.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

/** Writes a request body as JSON with the given adapter. */
class GsonRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8)
        // use closes the JsonWriter, which closes and flushes the OutputStreamWriter; the buffer
        // is read only after that, so no characters are left in the writer.
        gson.newJsonWriter(writer).use { adapter.write(it, value) }
        return buffer.readByteString().toRequestBody(MEDIA_TYPE)
    }

    companion object {
        private val MEDIA_TYPE = "application/json; charset=UTF-8".toMediaType()
    }
}
