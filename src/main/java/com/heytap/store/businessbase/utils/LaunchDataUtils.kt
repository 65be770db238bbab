/*
 * Keeps one launch under two keys in a map guarded by synchronized methods, so the H5 page and the
 * report each use it on their own schedule. put overwrites both entries, and clearing one key
 * leaves the other.
 */
package com.heytap.store.businessbase.utils

import org.json.JSONObject

/**
 * The data of the last deep-link launch: kept once for the H5 page ("launch_data_h5", read and
 * cleared by the page) and once for the next app-launch report, which it is added to and then
 * dropped.
 */
object LaunchDataUtils {
    const val KEY_H5 = "launch_data_h5"
    private const val KEY_REPORT = "launch_data_report"

    private val store = HashMap<String, LaunchData>()

    @Synchronized
    fun put(launchData: LaunchData) {
        store[KEY_H5] = launchData
        store[KEY_REPORT] = launchData
    }

    /**
     * Returns null for an unknown key or after that key is cleared.
     */
    @Synchronized
    fun get(key: String): LaunchData? = store[key]

    @Synchronized
    fun clear(key: String) {
        store.remove(key)
    }

    /** Adds the launch fields of the pending report to [params]. */
    @Synchronized
    fun addParams(params: JSONObject) {
        // Adds nothing when no launch is pending or it has already been reported.
        val data = store[KEY_REPORT] ?: return
        params.put("web_name", data.web_name)
        params.put("web_url", data.web_url)
        params.put("utm_source", data.utm_source)
        params.put("utm_medium", data.utm_medium)
        params.put("utm_campaign", data.utm_campaign)
    }

    /** The launch has been reported: its data is not added to later reports. */
    fun reportLaunchEvent() = clear(KEY_REPORT)
}
