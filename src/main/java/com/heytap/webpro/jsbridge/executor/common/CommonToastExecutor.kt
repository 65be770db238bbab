/*
 * Handles the toast JS API call by showing an Android Toast with the message the page supplies.
 * The message is checked first; an empty one is rejected through JsApiResponse.invokeIllegal, and
 * nothing is shown. The duration argument is then mapped to a Toast length.
 */
package com.heytap.webpro.jsbridge.executor.common

import android.text.TextUtils
import android.widget.Toast
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import com.heytap.webpro.jsapi.JsApiResponse

@JsApi(method = "toast")
class CommonToastExecutor : IJsApiExecutor {
    override fun execute(
        fragment: IJsApiFragment,
        apiArguments: JsApiObject,
        callback: IJsApiCallback
    ) {
        val msg = apiArguments.getString(MSG)
        // TextUtils.isEmpty treats both a null message and an empty message as empty.
        if (TextUtils.isEmpty(msg)) {
            JsApiResponse.invokeIllegal(callback, "message is empty!")
            return
        }
        val duration = apiArguments.getString(DURATION, SHORT)
        // Only LONG or the legacy value 1 produce a long toast. A missing duration, which defaults
        // to SHORT, or any unrecognized value falls back to a short toast.
        val time = when (duration) {
            LONG_OLD, LONG -> {
                Toast.LENGTH_LONG
            }
            else -> {
                Toast.LENGTH_SHORT
            }
        }
        Toast.makeText(fragment.activity.applicationContext, msg, time).show()
        callback.success()
    }

    companion object {
        private const val MSG = "message"
        private const val DURATION = "duration"
        private const val SHORT = "SHORT"
        private const val LONG = "LONG"

        @Deprecated("")
        private const val LONG_OLD = "1"
    }

}
