/*
 * Converts a flat JSON object string into an Android Bundle for event reporting. Top-level String,
 * Int and Double values become matching Bundle entries. An array of objects becomes a Parcelable
 * array of Bundles, one per object, keeping only their String, Int and Double fields. Other value
 * types are logged and dropped. Empty input or any parse failure returns an empty Bundle.
 */
package com.heytap.store.base.core.analytics

import android.os.Bundle
import android.text.TextUtils
import com.heytap.store.platform.tools.LogUtils
import org.json.JSONArray
import org.json.JSONObject

object AnalyticsUtil {

    //将json解析成bundle格式
    fun bundleFromJson(jsonStr: String): Bundle {
        // TextUtils.isEmpty treats null and zero-length strings as empty. Whitespace-only input
        // falls through to the parser and fails there.
        if (TextUtils.isEmpty(jsonStr)) {
            LogUtils.e("jsonStr is empty, return Bundle()")
            return Bundle()
        }

        val firebaseEventBundle = Bundle()
        try {
            val paramJson = JSONObject(jsonStr)
            // Numbers come back as Integer, Long or Double depending on their text. For example, 5
            // is stored as an Int and 2.5 as a Double, but 10000000000 is a Long and is only
            // logged. Booleans and nested objects are also only logged.
            paramJson.keys().forEach { eventKey ->
                paramJson.get(eventKey).let { eventValue ->
                    when (eventValue) {
                        is String -> firebaseEventBundle.putString(eventKey, eventValue)
                        is Int -> firebaseEventBundle.putInt(eventKey, eventValue)
                        is Double -> firebaseEventBundle.putDouble(eventKey, eventValue)
                        is JSONArray -> {
                            LogUtils.d("JSONArray, key： ${eventKey}")
                            val itemBundleArray = mutableListOf<Bundle>()
                            for (i in 0 until eventValue.length()) {
                                // Each element must be a JSON object. A string or number element
                                // throws ClassCastException, which is caught below and discards
                                // the whole Bundle.
                                var item = eventValue.get(i) as JSONObject
                                val itemBundle = Bundle()
                                item.keys().forEach { itemKey ->
                                    item.get(itemKey).let { itemValue ->
                                        when (itemValue) {
                                            is String -> itemBundle.putString(itemKey, itemValue)
                                            is Int -> itemBundle.putInt(itemKey, itemValue)
                                            is Double -> itemBundle.putDouble(itemKey, itemValue)
                                            else ->
                                                LogUtils.e("Value for itemKey $itemKey not one of [String, Integer, Double]")
                                        }
                                    }
                                }
                                itemBundleArray.add(itemBundle)
                            }
                            firebaseEventBundle.putParcelableArray(
                                eventKey,
                                itemBundleArray.toTypedArray()
                            )
                        }
                        else -> LogUtils.e("Value for eventKey $eventKey not one of [String, Integer, Double, JSONArray]")
                    }
                }
            }
        } catch (e: Exception) {
            LogUtils.e("json resolve error：$jsonStr")
            e.printStackTrace()
            // Returning a fresh Bundle drops any keys already added, so a partial parse never
            // reaches the caller.
            return Bundle()
        }
        return firebaseEventBundle
    }
}
