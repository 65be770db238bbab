/*
 * Supplies Retrofit with JSON converters in both directions, all sharing the one Gson held here.
 * For each type Retrofit asks about, it fetches Gson's TypeAdapter for that type and wraps it in
 * the response or request converter, which then does the actual reading or writing.
 */
package com.oplus.community.common.net.converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 * A factory for creating Gson converters.
 */
class GsonConverterFactory private constructor(val gson: Gson) : Converter.Factory() {
    companion object {
        /**
         * Create an instance using a default [Gson] instance for conversion.
         */
        fun create(): GsonConverterFactory {
            // Each call builds a fresh Gson with default settings.
            return create(Gson())
        }

        /**
         * Create an instance using `gson` for conversion.
         */
        fun create(gson: Gson?): GsonConverterFactory {
            // A null argument fails at once with a NullPointerException instead of producing a
            // factory.
            if (gson == null) throw NullPointerException("gson == null")
            return GsonConverterFactory(gson)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun responseBodyConverter(
        type: Type?,
        annotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<ResponseBody, *> {
        val typeToken = TypeToken.get(type)
        // The cast erases the adapter's element type so one converter class serves every declared
        // type; response results may be null.
        val adapter = gson.getAdapter(typeToken) as TypeAdapter<Any?>
        return GsonResponseBodyConverter(gson, adapter)
    }

    @Suppress("UNCHECKED_CAST")
    override fun requestBodyConverter(
        type: Type?,
        parameterAnnotations: Array<Annotation>?,
        methodAnnotations: Array<Annotation>?,
        retrofit: Retrofit?
    ): Converter<*, RequestBody> {
        val typeToken = TypeToken.get(type)
        val adapter = gson.getAdapter(typeToken) as TypeAdapter<Any>
        return GsonRequestBodyConverter(gson, adapter)
    }
}
