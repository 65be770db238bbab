/*
 * Process-wide table from method name to executor class. A concurrent map lets lookups on the main
 * thread run alongside registration from other threads, and registering a name again replaces its
 * class.
 */
package com.heytap.webpro.jsapi

import java.util.concurrent.ConcurrentHashMap

/**
 * JS method name ("product.method") to executor class; filled by the GeneratedRegisters.
 */
object JsApiRegister {
    private val executors = ConcurrentHashMap<String, Class<out IJsApiExecutor>>()

    @JvmStatic
    fun registerJsApiExecutor(methodName: String, executor: Class<out IJsApiExecutor>) {
        executors[methodName] = executor
    }

    @JvmStatic
    fun getJsApiExecutor(methodName: String): Class<out IJsApiExecutor>? = executors[methodName]
}
