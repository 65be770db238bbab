/*
 * Answers the network_state JS API call with a single network_state string that describes the
 * active connection. execute takes the application context from the fragment's activity.
 * getActiveNetworkType then queries ConnectivityManager, and the string it returns is wrapped in a
 * JSONObject for callback.success.
 */
package com.heytap.webpro.jsbridge.executor.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextUtils
import com.heytap.webpro.annotation.JsApi
import com.heytap.webpro.jsapi.IJsApiCallback
import com.heytap.webpro.jsapi.IJsApiExecutor
import com.heytap.webpro.jsapi.IJsApiFragment
import com.heytap.webpro.jsapi.JsApiObject
import java.util.Locale
import org.json.JSONObject

@JsApi(method = "network_state")
class CommonNetworkStateExecutor : IJsApiExecutor {

    private fun getActiveNetworkType(context: Context): String {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the method returns NO and does no further checks.
        val netWorkInfo: NetworkInfo = connectivityManager.activeNetworkInfo ?: return NETWORK_NO
        var netWorkInfoType = netWorkInfo.typeName.uppercase(Locale.getDefault())
        // For a mobile connection, a non-empty extraInfo replaces the type and is uppercased. Any
        // other connection returns its uppercased type name as is, for example WIFI.
        if (NETWORK_MOBILE.equals(netWorkInfoType, true)) {
            val extra = netWorkInfo.extraInfo
            if (!TextUtils.isEmpty(extra)) {
                netWorkInfoType = extra!!.uppercase(Locale.getDefault())
            }
        }
        return netWorkInfoType
    }

    override fun execute(
        fragment: IJsApiFragment,
        apiArguments: JsApiObject,
        callback: IJsApiCallback
    ) {
        val appContext = fragment.activity.applicationContext
        val networkType = getActiveNetworkType(appContext)
        callback.success(JSONObject().put(NS, networkType))
    }

    companion object {
        private const val NETWORK_MOBILE = "MOBILE"
        private const val NETWORK_NO = "NO"
        private const val NS = "network_state"
    }

}
