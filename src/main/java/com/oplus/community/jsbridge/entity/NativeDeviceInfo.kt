/*
 * Gathers model, app version, network type, language, account token, time zone, screen, ROM, brand
 * and device identifiers into one object that Gson serializes under the keys given by each field's
 * annotation. generateHeaderInfo fills every field from the platform and helper utilities at the
 * moment it is called, so each call gives a fresh snapshot, including a new timestamp.
 */
package com.oplus.community.jsbridge.entity

import android.os.Build
import com.google.gson.annotations.SerializedName
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.util.OPComInfoUtils
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.common.stdid.stdIds
import com.oplus.community.common.utils.NetworkStateManager

/**
 * versionCode and the fields from ouid through injectWebView have no default values, so a direct
 * constructor call must pass them; the other fields default to null, or to zero for
 * statusBarHeight.
 */
data class NativeDeviceInfo(
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("versionCode")
    var versionCode: Int,
    @SerializedName("ver")
    var ver: String? = null,
    @SerializedName("timestamp")
    var timestamp: String? = null,
    @SerializedName("ua")
    var ua: String? = null,
    @SerializedName("nt")
    var nt: String? = null,
    @SerializedName("lang")
    var lang: String? = null,
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("tz")
    var tz: String? = null,
    @SerializedName("osVer")
    var osVer: String? = null,
    @SerializedName("scrSz")
    var scrSz: String? = null,
    @SerializedName("romVer")
    var romVer: String? = null,
    @SerializedName("statusBarHeight")
    var statusBarHeight: Int = 0,
    @SerializedName("ouid")
    val ouid: String?,
    @SerializedName("guid")
    val guid: String?,
    @SerializedName("auid")
    val auid: String?,
    @SerializedName("apid")
    val apid: String?,
    @SerializedName("duid")
    val duid: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("injectWebView")
    val injectWebView: String?
) {
    companion object {
        /**
         * statusBarHeight is stored exactly as passed in. injectWebView defaults to 0 and is sent
         * as its decimal string, so 1 becomes "1". The timestamp is epoch milliseconds as a
         * string. When stdIds is null, all five identifier fields are null, and Gson leaves null
         * fields out of its output by default.
         */
        fun generateHeaderInfo(statusBarHeight: Int, injectWebView: Int = 0): NativeDeviceInfo {
            return NativeDeviceInfo(
                model = OPRequestUtils.getModel(),
                versionCode = OPComInfoUtils.getVersionCode(),
                ver = OPRequestUtils.getAppVer(),
                timestamp = System.currentTimeMillis().toString(),
                ua = BaseApp.instance.UUID,
                nt = NetworkStateManager.networkType.type,
                lang = OPRequestUtils.getLanguageTag(),
                token = OPRequestUtils.getAccountToken(),
                tz = OPComInfoUtils.getTimeZone(),
                osVer = OPRequestUtils.getOsVer(),
                scrSz = OPRequestUtils.getScreenSize(),
                romVer = Build.DISPLAY,
                statusBarHeight = statusBarHeight,
                ouid = stdIds?.ouid,
                guid = stdIds?.guid,
                auid = stdIds?.auid,
                apid = stdIds?.apid,
                duid = stdIds?.duid,
                brand = Build.BRAND,
                injectWebView = injectWebView.toString()
            )
        }
    }
}
