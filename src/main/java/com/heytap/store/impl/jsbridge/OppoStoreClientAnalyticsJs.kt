/*
 * Exposes analytics and launch-data methods to page JavaScript. Event calls go to the AppService
 * resolved through HTAliasRouter and do nothing when no service is found. logEvent first flattens
 * its JSON into a Bundle, load timings go to OfflinePkgHelper, and launch data under
 * launch_data_h5 can be read as JSON or cleared.
 */
package com.heytap.store.impl.jsbridge

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.LaunchDataUtils
import com.heytap.store.offlinepkg.helper.OfflinePkgHelper
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class OppoStoreClientAnalyticsJs {

    @JavascriptInterface
    @Throws(JSONException::class)
    fun logEventOBus(eventGroup: String, eventId: String, props: String?) {
        // A null props string passes a null JSONObject on, while malformed props throw
        // JSONException before the service is reached.
        val jsonParams: JSONObject? = if (props != null) JSONObject(props) else null
        HTAliasRouter.getInstance().getService(AppService::class.java)?.onEventOBus(eventGroup, eventId, jsonParams)
    }

    /**
     * JS上传埋点
     * @param name 埋点传入的key
     * @param jsonParams  埋点值字符串
     */
    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
      // bundleFromJson does not throw, so empty or invalid JSON still sends the event with an
      // empty Bundle.
      val params =  bundleFromJson(jsonParams)
      HTAliasRouter.getInstance().getService(AppService::class.java)?.onEvent(name,params)
    }

    @JavascriptInterface
    fun setUserProperty(name: String, value: String) {
        HTAliasRouter.getInstance().getService(AppService::class.java)?.setAnalyticsHelperProperty(name, value)
    }

    @JavascriptInterface
    fun webLoadEvent(url: String, fcp: Long, lcp: Long){
        // Failures are only logged, so they never propagate back to the JavaScript caller.
        try {
            OfflinePkgHelper.setWebFcpAndLcpReport(url, fcp, lcp)
        }catch (e:Exception){
            LogUtils.i("webLoadEvent: ${e.message}")
        }

    }

    @JavascriptInterface
    fun getLaunchParams():String{
        return Gsons.toJson(LaunchDataUtils.get("launch_data_h5"))
    }

    @JavascriptInterface
    fun clearLaunchParams(){
        LaunchDataUtils.clear("launch_data_h5")
    }

    /**
     * Copies strings, ints and doubles by key, and turns arrays of objects into a Parcelable array
     * of item Bundles; other values are logged and skipped. For example,
     * {"a":"x","n":2,"l":[{"id":3}]} gives a String, an Int and an array holding one Bundle with
     * id=3.
     */
    private fun bundleFromJson(jsonStr: String?): Bundle {
        if (TextUtils.isEmpty(jsonStr)) {
            LogUtils.i("json empty!")
            return Bundle()
        }
        val bundle = Bundle()
        try {
            val jsonObject = JSONObject(jsonStr)
            val keys: Iterator<String> = jsonObject.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                // org.json yields Integer for small whole numbers and Double for decimals, so
                // longs, booleans, nested objects and nulls reach the skip branch.
                val value = jsonObject[key]
                if (value is String) {
                    bundle.putString(key, value)
                } else if (value is Int) {
                    bundle.putInt(key, value)
                } else if (value is Double) {
                    bundle.putDouble(key, value)
                } else if (value is JSONArray) {
                    LogUtils.i("JSONArray, key： $key")
                    val array: JSONArray = value
                    val itemCount: Int = array.length()
                    val items: MutableList<Parcelable> = ArrayList<Parcelable>()
                    for (i in 0 until itemCount) {
                        val itemBundle = Bundle()
                        // A non-object element makes this cast throw, and the catch below then
                        // drops the whole Bundle.
                        val obj: JSONObject = array[i] as JSONObject
                        val itemKeys: Iterator<String> = obj.keys()
                        while (itemKeys.hasNext()) {
                            val itemKey = itemKeys.next()
                            val itemValue = obj[itemKey]
                            if (itemValue is String) {
                                itemBundle.putString(itemKey, itemValue as String?)
                            } else if (itemValue is Int) {
                                itemBundle.putInt(itemKey, itemValue as Int)
                            } else if (itemValue is Double) {
                                itemBundle.putDouble(itemKey, itemValue as Double)
                            } else {
                                LogUtils.i("Value for itemKey " + itemKey + " not one of [String, Integer, Double]")
                            }
                        }
                        items.add(itemBundle);
                    }
                    bundle.putParcelableArray(key, items.toTypedArray())
                } else {
                    LogUtils.i("Value for eventKey " + key + " not one of [String, Integer, Double, JSONArray]")
                }
            }
            return bundle
        } catch (e: Exception) {
            LogUtils.i("json error: " + e.message)
            e.printStackTrace()
            return Bundle()
        }
    }
}
