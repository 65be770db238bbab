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

        const val DOMESTIC = "domestic"
        const val EXPORT = "export"
        const val O_EXPORT = "oExport"
        const val O_INDIA = "oIndia"

        /**
         * Requires BaseApp.instance to be set, otherwise every helper in this companion throws.
         */
        fun getInstance(): Config {
            return BaseApp.instance.productConfig
        }

        val appName: String
            get() = getInstance().getAppName()

        /**
         * 获取debug模式下，服务器域名
         */
        private var debugUrl: String? = null

        /**
         * The first call fixes the URL for the process: later calls ignore both arguments and
         * return the cached value.
         */
        fun getDebugGatewayUrl(defaultUrl: String, isSiteOfUS: Boolean = false): String {
            if (debugUrl == null) {
                var url = defaultUrl
                try {
                    val list = getDebugGatewayUrlForDataStore()
                    if (list.isNotEmpty()) {
                        // With two or more stored entries, index 1 is picked for the US site,
                        // otherwise index 0; a single entry is always used. E.g. "a;b" with US
                        // site gives "b".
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
                    Toast.makeText(
                        BaseApp.instance.realApplication,
                        "Something wrong, so use the production environment.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                debugUrl = url
            }
            // Non-null here because the branch above always assigns a String.
            return debugUrl!!
        }

        fun getDebugGatewayUrlForDataStore(): List<String> {
            try {
                // The stored value is a semicolon-separated list; an empty string yields an empty
                // list rather than [""]. Blank pieces such as "a;" are kept.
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

        fun isDomesticApp() = getInstance().getFlavorType() == DOMESTIC

        fun isExportApp() = getInstance().getFlavorType() == EXPORT

        fun isOExportApp() = getInstance().getFlavorType() == O_EXPORT

        fun isOIndiaApp() = getInstance().getFlavorType() == O_INDIA

        /**
         * True for either of the two "o" flavors, which share this check.
         */
        fun isOExportOrIndiaApp() = isOExportApp() || isOIndiaApp()

        val formatUtils: FormatUtils
            get() = getInstance().getFormatUtils()

        fun newDateFormats(local: Locale): DateFormats {
            return getInstance().newDateFormats(local)
        }

        val innerLinkHost: String
            get() = getInstance().getInnerLinkHost()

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
            get() = getInstance().getWebUrl()

        val urls: AgreementUrls
            get() = getInstance().getUrls()

        val webAccountAppId: String
            get() = getInstance().getWebAccountAppId()

        val webAccountCountry: String
            get() = getInstance().getWebAccountCountry()
    }

    fun getGatewayUrl(): String
    fun getAppName(): String
    fun getFormatUtils(): FormatUtils
    fun getInnerLinkHost(): String
    /**
     * Defaults report no US site and ignore site changes; only configs that support site switching
     * override them.
     */
    fun hasSiteOfUS(): Boolean {
        return false
    }

    fun setSiteState(isSiteOfUS: Boolean) {}
    fun reselectSite() {}
    fun getWebUrl(): String
    fun getDefaultWhiteUrl(): MutableList<Pattern>
    fun getDeeplinkPattern(): Pattern
    fun getDefaultSpecialUrl(): MutableList<Pattern>
    fun getFlavorType(): String
    fun newDateFormats(local: Locale): DateFormats
    fun getPrivacyAgreementUrl(): String
    fun getStoreLinkSet(): MutableSet<Pattern>?
    fun getUrls(): AgreementUrls
    fun getWebAccountAppId(): String {
        return ""
    }

    fun getWebAccountCountry(): String {
        return ""
    }
}
