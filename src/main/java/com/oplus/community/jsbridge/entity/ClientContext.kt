/*
 * Holds a snapshot of device, app, locale, network and identifier details under fixed Gson key
 * names. The companion's factory fills every field at call time from platform and app helpers, so
 * each call yields fresh values such as the current timestamp. Only the status bar height comes
 * from the caller.
 */
package com.oplus.community.jsbridge.entity

import android.os.Build
import com.google.gson.annotations.SerializedName
import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.util.OPComInfoUtils
import com.oplus.community.common.net.util.OPRequestUtils
import com.oplus.community.common.stdid.stdIds
import com.oplus.community.common.utils.NetworkStateManager
import com.oplus.community.common.utils.PropertyUtils
import com.oplus.community.common.utils.versionCode

data class ClientContext(
    @SerializedName("model") var model: String? = null,
    @SerializedName("versionCode") var versionCode: Long = 0,
    @SerializedName("ver") var ver: String? = null,
    @SerializedName("timestamp") var timestamp: String? = null,
    @SerializedName("ua") var ua: String? = null,
    @SerializedName("nt") var nt: String? = null,
    @SerializedName("language") var language: String? = null,
    @SerializedName("languageTag") var languageTag: String? = null,
    @SerializedName("locale") var locale: String? = null,
    @SerializedName("timeZone") var timeZone: String? = null,
    @SerializedName("androidVersion") var androidVersion: String? = null,
    @SerializedName("scrSz") var scrSz: String? = null,
    @SerializedName("statusBarHeight") var statusBarHeight: Int = 0,
    @SerializedName("ouid") val ouid: String? = null,
    @SerializedName("guid") val guid: String? = null,
    @SerializedName("auid") val auid: String? = null,
    @SerializedName("apid") val apid: String? = null,
    @SerializedName("duid") val duid: String? = null,
    @SerializedName("brand") val brand: String? = null,
    @SerializedName("romBuildDisplay") val romBuildDisplay: String? = null,
    @SerializedName("regionMark") val regionMark: String? = null,
    @SerializedName("romBuildOtaVer") val romBuildOtaVer: String? = null,
    @SerializedName("deviceRegion") val deviceRegion: String? = null,
    @SerializedName("packagename") val packagename: String? = null,
    @SerializedName("density") val density: Float,
) {
    companion object {
        /**
         * Every value is read synchronously on the calling thread, and statusBarHeight is used as
         * given because nothing here measures the window. timestamp is epoch milliseconds as a
         * decimal string, so 1500 ms becomes "1500". androidVersion and brand come from
         * android.os.Build. density comes from the application's display metrics, where 1.0 is the
         * baseline.
         */
        fun generateClientContext(statusBarHeight: Int): ClientContext {

            // stdIds is called once per identifier, and any null result leaves that
            // identifier null rather than failing the whole context.
            return ClientContext(
                model = OPRequestUtils.getModel(),
                versionCode = BaseApp.instance.realApplication.versionCode,
                ver = OPRequestUtils.getAppVer(),
                timestamp = System.currentTimeMillis().toString(),
                ua = BaseApp.instance.UUID,
                nt = NetworkStateManager.networkType.type,
                language = OPRequestUtils.getLanguage(),
                languageTag = OPRequestUtils.getLanguageTag(),
                locale = OPRequestUtils.getLocale(),
                timeZone = OPComInfoUtils.timeZone,
                androidVersion = Build.VERSION.RELEASE,
                scrSz = OPRequestUtils.getScreenSize(),
                statusBarHeight = statusBarHeight,
                ouid = stdIds?.ouid,
                guid = stdIds?.guid,
                auid = stdIds?.auid,
                apid = stdIds?.apid,
                duid = stdIds?.duid,
                brand = Build.BRAND,
                romBuildDisplay = PropertyUtils.getRomBuildDisplay(),
                regionMark = PropertyUtils.getRegionMark(),
                romBuildOtaVer = PropertyUtils.getOtaVersion(),
                deviceRegion = PropertyUtils.getRegion(),
                packagename = BaseApp.instance.realApplication.packageName,
                density = BaseApp.instance.realApplication.resources.displayMetrics.density,
            )
        }

    }
}
