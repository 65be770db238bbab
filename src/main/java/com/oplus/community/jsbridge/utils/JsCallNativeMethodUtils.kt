/*
 * Native actions called from the JS bridge: opening a URL in an external viewer and posting a
 * string payload to the "event_js_call_back" bus channel for native observers.
 */
package com.oplus.community.jsbridge.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.oplus.community.bus.LiveDataBus
import com.oplus.community.logger.LogUtils

object JsCallNativeMethodUtils {
    fun openBrowser(context: Context?, url: String?) {
        if (url != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            // NEW_TASK lets a non-Activity context start the viewer; a null URL or context does
            // nothing, and a missing handler is logged instead of thrown.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context?.startActivity(intent)
            } catch (e: Exception) {
                LogUtils.e(TAG, "error", e)
            }
        }
    }

    fun refreshForNative(data: String) {
        LiveDataBus.get("event_js_call_back").post(data)
    }

    private const val TAG = "JsCallNativeMethodUtils"
}
