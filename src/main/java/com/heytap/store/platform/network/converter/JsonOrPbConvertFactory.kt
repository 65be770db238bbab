/*
 * Picks a response converter per Retrofit method: protobuf for methods carrying a ResponseFormat
 * annotation whose value is "pb", Gson for the rest.
 */
package com.heytap.store.platform.network.converter

import com.heytap.store.platform.network.http.ResponseFormat
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Picks the protobuf converter for responses marked with ResponseFormat("pb"), Gson otherwise.
 */
class JsonOrPbConvertFactory private constructor() : Converter.Factory() {

    private val pbFactory: Converter.Factory = ProtoConverterFactory.create()
    private val jsonFactory: Converter.Factory = GsonConverterFactory.create()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // A ResponseFormat with any other value does not end the loop, so a later annotation can
        // still select protobuf.
        for (annotation in annotations) {
            if (annotation is ResponseFormat) {
                // A null value becomes empty and does not match "pb".
                val format = annotation.value ?: ""
                if ("pb" == format) {
                    return pbFactory.responseBodyConverter(type, annotations, retrofit)
                }
            }
        }
        // Reached when no annotation selects protobuf, including when the annotation array is
        // empty.
        return jsonFactory.responseBodyConverter(type, annotations, retrofit)
    }

    companion object {

        fun create(): JsonOrPbConvertFactory {
            return JsonOrPbConvertFactory()
        }
    }

}
