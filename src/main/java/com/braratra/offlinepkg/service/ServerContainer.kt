/*
 * Holds the process-wide logger, reporter, HTTP engine, downloader and request interceptor used
 * across the library. init creates the default implementations, and each getter returns the custom
 * one if a caller set it, otherwise the default. A getter throws IllegalStateException when
 * neither exists, so init must run before any getter unless a custom value was assigned. Custom
 * values take precedence whether they were set before or after init.
 */
package com.braratra.offlinepkg.service

import com.braratra.offlinepkg.service.download.IDownloader
import com.braratra.offlinepkg.service.download.impl.DefaultDownloader
import com.braratra.offlinepkg.service.http.IHttpEngine
import com.braratra.offlinepkg.service.http.IHttpInterceptor
import com.braratra.offlinepkg.service.http.impl.DefaultOkHttpEngine
import com.braratra.offlinepkg.service.log.DefaultLogger
import com.braratra.offlinepkg.service.log.ILogger
import com.braratra.offlinepkg.service.report.DefaultReporter
import com.braratra.offlinepkg.service.report.IReporter

object ServerContainer {

    private var defaultLogger: DefaultLogger? = null
    private var defaultReporter: DefaultReporter? = null
    private var defaultHttpEngine: DefaultOkHttpEngine? = null
    private var defaultDownloader: DefaultDownloader? = null

    private var customLogger: ILogger? = null
    private var customReporter: IReporter? = null
    private var customHttpEngine: IHttpEngine? = null
    private var customDownloader: IDownloader? = null

    internal var httpRequestInterceptor: IHttpInterceptor? = null


    fun init(isDebug: Boolean) {
        // Calling init again replaces every default with a fresh instance and leaves custom
        // implementations in place.
        defaultLogger = DefaultLogger().apply {
            setDebugEnabled(isDebug)
        }
        defaultReporter = DefaultReporter()
        defaultHttpEngine = DefaultOkHttpEngine()
        defaultDownloader = DefaultDownloader()
    }

    var logger: ILogger
        get() = customLogger ?: defaultLogger
        ?: throw IllegalStateException("Logger not initialized")
        set(logger) {
            customLogger = logger
        }

    var reporter: IReporter
        get() = customReporter ?: defaultReporter
        ?: throw IllegalStateException("Reporter not initialized")
        set(provider) {
            customReporter = provider
        }

    /**
     * The engine has no property setter, so setHttpEngine replaces it together with the optional
     * interceptor.
     */
    val httpEngine: IHttpEngine
        get() = customHttpEngine ?: defaultHttpEngine
        ?: throw IllegalStateException("HttpEngine not initialized")

    var downloader: IDownloader
        get() = customDownloader ?: defaultDownloader
        ?: throw IllegalStateException("Downloader not initialized")
        set(provider) {
            customDownloader = provider
        }

    fun setHttpEngine(httpEngine: IHttpEngine, interceptor: IHttpInterceptor? = null) {
        customHttpEngine = httpEngine
        // A null interceptor keeps whatever interceptor is already installed rather than clearing
        // it.
        interceptor?.let { httpRequestInterceptor = it }
    }

}
