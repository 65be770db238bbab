/*
 * OkHttp interceptor that logs full request and response bodies through McLogUtil. It logs every
 * call when EnvManager reports a debug APK, and otherwise only calls whose path is in LOG_PATH.
 * All other calls pass straight to the chain.
 */
package com.platform.usercenter.mcnetwork.interceptor

import com.platform.usercenter.mcbasic.provider.EnvManager
import com.platform.usercenter.mctools.log.McLogUtil

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * 日志拦截器
 */
class McNetworkLoggerInterceptor: Interceptor {

    companion object {
        private const val TAG = "McNetworkLogger"

        private val LOG_PATH = arrayListOf("/api/client/v8.35/tab/list", )

        /**
         * The match is exact against the encoded path, with no prefix or query handling.
         */
        fun isNeedLogPath(path: String): Boolean {
            return LOG_PATH.contains(path)
        }

    }

    private val loggingInterceptor =
        HttpLoggingInterceptor { message ->
            McLogUtil.i(TAG, message)
        }.setLevel(HttpLoggingInterceptor.Level.BODY)

    override fun intercept(chain: Interceptor.Chain): Response {
        // EnvManager.instance is read on every call, so the first request may trigger its lazy
        // ARouter setup.
        return if (EnvManager.instance.isDebugApk) {
            loggingInterceptor.intercept(chain)
        } else if (isNeedLogPath(chain.request().url.encodedPath)) {
            loggingInterceptor.intercept(chain)
        } else {
            chain.proceed(chain.request())
        }
    }
}
