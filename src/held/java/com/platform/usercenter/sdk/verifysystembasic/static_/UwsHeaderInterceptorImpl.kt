/*
 * Builds the header JSON handed to web pages. It merges two helper-built header maps, adds the
 * device id given at construction and the current talk-back state, and copies the result into one
 * JSON object that this instance keeps and returns on every call.
 */
package com.platform.usercenter.sdk.verifysystembasic.static_

import android.content.Context

import com.heytap.webpro.jsbridge.interceptor.impl.HeaderInterceptor
import com.platform.usercenter.BaseApp
import com.platform.usercenter.network.header.UCDefaultBizHeader
import com.platform.usercenter.network.header.UCHeaderHelperV1
import com.platform.usercenter.network.header.UCHeaderHelperV2
import com.platform.usercenter.sdk.verifysystembasic.utils.TelephonyManagerUtils
import com.platform.usercenter.tools.log.UCLogUtil

import org.json.JSONObject

class UwsHeaderInterceptorImpl constructor(var deviceId: String) : HeaderInterceptor() {

    /**
     * This object is reused across calls, so entries build up and keys written again are
     * overwritten rather than cleared.
     */
    var sHeadJSON = JSONObject()

    private fun putMapToJson(map: Map<String, String>, jsonObject: JSONObject) {
        if (map.isNotEmpty()) {
            try {
                for (key in map.keys) {
                    jsonObject.put(key, map[key])
                }
            } catch (e: Exception) {
                UCLogUtil.e(e)
            }
        }
    }

    override fun getH5HeaderInfo(context: Context?, productId: String?): JSONObject {

        val header = UCDefaultBizHeader()
        val headers = UCHeaderHelperV1.buildHeader(context, header)
        val headers2 = UCHeaderHelperV2.buildHeader(context, header)
        // Where both maps hold the same key, the V2 value replaces the V1 value.
        headers.putAll(headers2)
        headers["deviceId"] = deviceId
        headers["X-Sys-TalkBackState"] = TelephonyManagerUtils.getTalkBackState(BaseApp.mContext).toString()
        putMapToJson(headers, sHeadJSON)
        return sHeadJSON
    }
}
