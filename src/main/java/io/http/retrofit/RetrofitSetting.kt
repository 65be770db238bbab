/*
 * setting runs both factory methods, attaches the client builder to the config and initializes
 * RetrofitService, replacing any earlier instance each time it runs.
 */
package io.http.retrofit

import io.http2.config.HttpSetting
import okhttp3.OkHttpClient

/**
 * Network set-up of the app: [setting] builds [RetrofitService] from the client and config
 * that the implementation gives.
 */
interface RetrofitSetting : HttpSetting {
    fun createHttpClientBuilder(): OkHttpClient.Builder

    fun createRetrofitBuilder(): RetrofitService.ConfigBuilder

    override fun setting() {
        RetrofitService.initialize(createRetrofitBuilder().applyHttpClientBuilder(createHttpClientBuilder()))
    }
}
