/*
 * Declares the product configuration: flavor type, gateway and web URLs, agreement links, URL
 * patterns, format helpers and US-site handling. Companion helpers forward to
 * BaseApp.instance.productConfig, so BaseApp must be initialized before any of them is used. The
 * companion also works out a debug gateway URL from a semicolon-separated DataStore setting. It
 * caches that URL for the life of the process.
 */
package com.oplus.community.common

import android.widget.Toast
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.common.utils.FormatUtils
import com.oplus.community.common.utils.SiteChangeUtils
import com.oplus.community.datastore.DataStore
import java.util.Locale
import java.util.regex.Pattern

interface Config {
    companion object {

        /**
         * The isDomesticApp, isExportApp, isOExportApp and isOIndiaApp helpers compare flavorType
         * to these values with exact, case-sensitive equality.
         */
        const val DOMESTIC = "domestic"
        const val EXPORT = "export"
        const val O_EXPORT = "oExport"
        const val O_INDIA = "oIndia"

        /**
         * This throws UninitializedPropertyAccessException if BaseApp.newInstanceForSDK has not
         * run yet.
         */
        fun getInstance(): Config {
            return BaseApp.instance.productConfig
        }

        val appName: String
            get() = getInstance().appName

        /**
         * 获取debug模式下，服务器域名
         */
        private var debugUrl: String? = null

        /**
         * The result of the first call is cached. Later calls ignore both arguments, even a
         * different defaultUrl. For example, with a stored value of "a;b" the result is "b" if
         * isSiteOfUS or SiteChangeUtils.hasSiteOfUS() is true, and "a" otherwise. A single stored
         * entry is always chosen, and an empty list keeps defaultUrl.
         */
        fun getDebugGatewayUrl(defaultUrl: String, isSiteOfUS: Boolean = false): String {
            if (debugUrl == null) {
                var url = defaultUrl
                try {
                    val list = getDebugGatewayUrlForDataStore()
                    if (list.isNotEmpty()) {
                        val index = if (list.size > 1) {
                            if (isSiteOfUS) 1 else {
                                if (SiteChangeUtils.hasSiteOfUS()) 1 else 0
                            }
                        } else {
                            0
                        }
                        url = list[index]
                    }
                } catch (e: Exception) {
                    // If an exception is thrown, a toast is shown and url keeps defaultUrl, which
                    // is then cached like any other result.
                    Toast.makeText(
                        BaseApp.instance.realApplication,
                        "Something wrong, so use the production environment.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                debugUrl = url
            }
            // Safe to assert non-null, because the branch above always assigns debugUrl before
            // this return.
            return debugUrl!!
        }

        fun getDebugGatewayUrlForDataStore(): List<String> {
            try {
                // split keeps empty pieces, so a stored "a;" yields a second entry that is an
                // empty string. Any exception from DataStore yields an empty list.
                val str: String? = DataStore.get("key_server_link", "")
                return if (str?.isEmpty() == true) {
                    listOf()
                } else {
                    str?.split(";") ?: listOf()
                }
            } catch (e: Exception) {
                return listOf()
            }
        }

        fun isDomesticApp() = getInstance().flavorType == DOMESTIC

        fun isExportApp() = getInstance().flavorType == EXPORT

        fun isOExportApp() = getInstance().flavorType == O_EXPORT

        fun isOIndiaApp() = getInstance().flavorType == O_INDIA

        fun isOExportOrIndiaApp() = isOExportApp() || isOIndiaApp()

        val formatUtils: FormatUtils
            get() = getInstance().formatUtils

        fun newDateFormats(local: Locale): DateFormats {
            return getInstance().newDateFormats(local)
        }

        val innerLinkHost: String
            get() = getInstance().innerLinkHost

        fun hasSiteOfUS(): Boolean {
            return getInstance().hasSiteOfUS()
        }

        fun setSiteState(isSiteOfUS: Boolean) {
            getInstance().setSiteState(isSiteOfUS)
        }

        fun reselectSite() {
            getInstance().reselectSite()
        }

        val webUrl: String
            get() = getInstance().webUrl

        val urls: AgreementUrls
            get() = getInstance().urls

        val webAccountAppId: String
            get() = getInstance().webAccountAppId

        val webAccountCountry: String
            get() = getInstance().webAccountCountry
    }

    val gatewayUrl: String
    val appName: String
    val formatUtils: FormatUtils
    val innerLinkHost: String
    /**
     * Implementations that do not override these three members report no US site, and site changes
     * have no effect.
     */
    fun hasSiteOfUS(): Boolean {
        return false
    }

    fun setSiteState(isSiteOfUS: Boolean) {}
    fun reselectSite() {}
    val webUrl: String
    val defaultWhiteUrl: List<Pattern>
    val deeplinkPattern: Pattern
    val defaultSpecialUrl: List<Pattern>
    val flavorType: String
    fun newDateFormats(local: Locale): DateFormats
    val privacyAgreementUrl: String
    /**
     * Nullable, so callers must handle a configuration that has no store link patterns.
     */
    val storeLinkSet: Set<Pattern>?
    val urls: AgreementUrls
    /**
     * Both web-account values default to an empty string unless an implementation overrides them.
     */
    val webAccountAppId: String
        get() = ""

    val webAccountCountry: String
        get() = ""
}
