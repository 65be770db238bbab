/*
 * Routes analytics events by reflection to functions declared on one LogEventInterfaceProxy
 * instance, found by name; export builds append a country pair first. An unmatched name finds
 * nothing and the event is dropped without error.
 */
package com.oplus.community.common.utils

import android.annotation.SuppressLint
import com.oplus.community.common.Config
import com.oplus.community.common.net.util.OPComInfoUtils
import com.oplus.community.common.entity.LogEventInterfaceProxy
import kotlin.reflect.full.declaredFunctions

object LogEventUtils {
    private const val METHOD_NAME_LOG_EVENT_COMMON = "logEventCommon"

    @SuppressLint("StaticFieldLeak")
    private val logEventInterface = LogEventInterfaceProxy()

    /**
     * Resolved once at object initialization and reused for every lookup.
     */
    private val functions = LogEventInterfaceProxy::class.declaredFunctions

    fun logEvent(methodName: String, vararg otherParams: Pair<String, Any?>) {
        var params = otherParams
        if (Config.isExportApp()) {
            params = generateParams(otherParams).toTypedArray()
        }
        // The name is trimmed before matching, and the whole params array goes as a single
        // argument, so the target must take one vararg or array parameter.
        functions.firstOrNull {
            it.name == methodName.trim()
        }?.call(logEventInterface, params)
    }

    // 公共事件埋点
    fun logEventCommon(eventName: String, vararg otherParams: Pair<String, Any?>) {
        var params = otherParams
        if (Config.isExportApp()) {
            params = generateParams(otherParams).toTypedArray()
        }
        val functionName = METHOD_NAME_LOG_EVENT_COMMON
        functions.firstOrNull {
            it.name == functionName
        }?.call(logEventInterface, eventName, params)
    }


    /** Adds the device country, which export builds send with every event. */
    private fun generateParams(params: Array<out Pair<String, Any?>>): List<Pair<String, Any?>> =
        params.toList() + ("country" to OPComInfoUtils.getCountry())
}
