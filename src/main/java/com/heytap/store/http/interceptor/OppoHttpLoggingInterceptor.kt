/*
 * Forwards every call to an OkHttp HttpLoggingInterceptor whose log lines go to LogUtils with the
 * tag OkHttp; until level is called it logs nothing, as that class starts at NONE.
 */
package com.heytap.store.http.interceptor

import com.heytap.store.platform.tools.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/** Logs each call through LogUtils at the chosen [Level] (NONE keeps it in the chain but silent). */
class OppoHttpLoggingInterceptor : Interceptor {

    enum class Level(internal val okLevel: HttpLoggingInterceptor.Level) {
        NONE(HttpLoggingInterceptor.Level.NONE),
        BASIC(HttpLoggingInterceptor.Level.BASIC),
        HEADERS(HttpLoggingInterceptor.Level.HEADERS),
        BODY(HttpLoggingInterceptor.Level.BODY)
    }

    private val delegate = HttpLoggingInterceptor { LogUtils.d("OkHttp", it) }

    /**
     * Returns this so the level can be set while the client is being built.
     */
    fun level(level: Level): OppoHttpLoggingInterceptor = apply { delegate.level = level.okLevel }

    override fun intercept(chain: Interceptor.Chain): Response = delegate.intercept(chain)
}
