/*
 * Turns a response body into the declared type with the supplied adapter and closes the body
 * afterward. It rejects any content left after the first JSON value and turns a 401 code in a
 * Response envelope into an UnauthorizedException.
 */
package com.oplus.community.common.net.converter

import com.google.gson.Gson
import com.google.gson.JsonIOException
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonToken
import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.logger.LogUtils
import okhttp3.ResponseBody
import retrofit2.Converter
import kotlin.io.use

internal class GsonResponseBodyConverter<T>(
    val gson: Gson,
    val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {
    override fun convert(value: ResponseBody): T? =
        value.use { responseBody ->
            val jsonReader = gson.newJsonReader(responseBody.charStream())

            val result = adapter.read(jsonReader)


            // Trailing content, such as a second JSON value, fails the whole conversion.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw JsonIOException("JSON document was not fully consumed.")
            }

            if (result is Response<*>) {
                // Only checked when the parsed value is a Response; the envelope's message becomes
                // the exception text.
                if (result.code == 401) {
                    LogUtils.e("GsonResponseBodyConverter", "401")
                    throw UnauthorizedException(result.errMsg)
                }
            }

            result
        }
}
