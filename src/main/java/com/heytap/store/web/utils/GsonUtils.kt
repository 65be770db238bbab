/*
 * Wraps one shared Gson instance for converting between JSON and objects. The lenient readers and
 * toJson swallow failures and return null or an empty string, while fromJson lets Gson's
 * exceptions reach the caller.
 */
package com.heytap.store.web.utils

import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.lang.reflect.Type

object GsonUtils {
    private val gson: Gson = Gson()

    fun <T> fromJsonIgnoreException(json: String, classOfT: Class<T>): T? {
        return try {
            gson.fromJson(json, classOfT)
        } catch (t: Throwable) {
            null
        }
    }

    fun <T> fromJsonIgnoreException(json: InputStream, classOfT: Class<T>): T? {
        var reader: Reader? = null
        var br: BufferedReader? = null
        var jsonObject: T? = null
        try {
            reader = InputStreamReader(json)
            br = BufferedReader(reader)
            jsonObject = gson.fromJson(br, classOfT)
        } catch (t: Throwable) {
            OfflinePkgLogUtils.d("fromJson Exception")
        } finally {
            // Closing the InputStreamReader also closes the caller's InputStream, so the stream
            // cannot be reused after this call, whether parsing succeeded or not.
            try {
                reader?.close()
            } catch (e: IOException) {
                OfflinePkgLogUtils.d("IOException")
            }
            try {
                br?.close()
            } catch (e: IOException) {
                OfflinePkgLogUtils.d("IOException")
            }
        }
        return jsonObject
    }

    fun getGson(): Gson {
        return gson
    }

    fun <V> fromJson(json: String?, type: Type?): V {
        return gson.fromJson<V>(json, type)
    }

    fun toJson(obj: Any?): String {
        return try {
            gson.toJson(obj)
        } catch (e: Exception) {
            ""
        }
    }
}
