/*
 * Pairs an executor with the thread it must run on.
 */
package com.heytap.webpro.jsapi

internal data class ExecutorInfo(val executor: IJsApiExecutor, val uiThread: Boolean)
