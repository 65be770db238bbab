/*
 * Supplies the India flavor's community settings through the Config interface: host names, a
 * gateway chosen at construction, agreement links built from that gateway, and URL pattern lists
 * for link checks. The three pattern collections are built lazily on first read into private
 * fields, then returned as the same instance on every later read, so all callers share one list or
 * set. The gateway must be fixed before the agreement URLs are built, since those strings are
 * assembled once during construction. Date formats are made per locale on request, and the
 * site-state methods pass straight to the interface defaults.
 */
package com.oplus.community.config

import com.oplus.community.common.AgreementUrls
import com.oplus.community.common.Config
import com.oplus.community.common.localization.DateFormats
import com.oplus.community.common.net.util.OPComInfoUtils
import com.oplus.community.common.service.WhiteListConfig
import com.oplus.community.common.utils.FormatUtils
import java.util.LinkedHashSet
import java.util.Locale
import java.util.regex.Pattern

/** [gateway]: the community gateway the app's environment names; empty: the release host. */
class SDKOpInConfig(gateway: String = "") : Config {
    /**
     * Filled on the first read of defaultWhiteUrl and reused after that; an empty list is the only
     * sign that it has not been built yet.
     */
    private val defaultWhiteList: MutableList<Pattern> = arrayListOf()
    /**
     * Backing list for defaultSpecialUrl, filled once on its first read.
     */
    private val defaultSpecialWhiteList: MutableList<Pattern> = arrayListOf()
    private val storeLinkPattern = Pattern.compile("(http|https)://www\\.vendor\\.example/store.*")
    /**
     * Null until storeLinkSet is first read; from then on it holds a set with the single store
     * pattern.
     */
    private var storeLinkPatternList: MutableSet<Pattern>? = null

    override val flavorType: String = "oIndia"
    override val gatewayUrl: String = gateway.ifEmpty { KEY_SERVER_URL_RELEASE }
    override val webUrl: String = "https://communityin.vendor.example"
    /**
     * A getter, so the country is read again from OPComInfoUtils on every access rather than
     * stored once.
     */
    override val webAccountCountry: String
        get() = OPComInfoUtils.getCountry()
    override val webAccountAppId: String = ""
    override val privacyAgreementUrl: String = ""
    override val appName: String = "VendorIndiaCommunity"
    /**
     * Accepts the http, https or vendorcommunity scheme followed by the community host.
     */
    override val deeplinkPattern: Pattern = Pattern.compile("(http|https|vendorcommunity)://communityin\\.vendor\\.example")
    override val formatUtils: FormatUtils
        get() =  SDKExportFormatUtils
    override val defaultWhiteUrl: List<Pattern>
        get() {
            if (defaultWhiteList.isEmpty()) {
                // Each host pattern allows zero or more labels before the domain, each up to 63
                // characters and starting with a letter or digit: youtube.com and m.youtube.com
                // match, while evilyoutube.com does not, because any prefix must end with a dot.
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*brandtwo\\.example$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*vendor\\.example$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*youtube\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*forms\\.gle$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*google\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*facebook\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*twitter\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*instagram\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*wikipedia\\.org$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*zoom\\.us$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*yahoo\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*reddit\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*office\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*linkedin\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*discord\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*twitch\\.tv$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*amazon\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*netflix\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*tiktok\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*duckduckgo\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*msn\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*ebay\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*weather\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*brandtwo-link\\.example$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*youtu\\.be$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*microsoftonline\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*bing\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*t\\.me$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*bilibili\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*naver\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*vk\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*surveymonkey\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*accuweather\\.com$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*docomo\\.ne\\.jp$"))
                defaultWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*yahoo\\.co\\.jp$"))
            }
            return defaultWhiteList
        }
    override val defaultSpecialUrl: List<Pattern>
        get() {
            if (defaultSpecialWhiteList.isEmpty()) {
                // Extras from WhiteListConfig are copied only on the first read; if they are null,
                // the list holds just the vendor pattern, and extras set later are not picked up
                // because the list is by then non-empty.
                WhiteListConfig.extraDefaultSpecialWhiteList?.let {
                    defaultSpecialWhiteList.addAll(it)
                }
                // Added after any extras, so it is always the last entry.
                defaultSpecialWhiteList.add(Pattern.compile("^([a-zA-Z0-9][-a-zA-Z0-9]{0,62}\\.)*vendor\\.example$"))
            }
            return defaultSpecialWhiteList
        }
    /**
     * userAgreement uses type=userAgreement and privacyPolicy uses type=policyNotice. Each name
     * maps to its own document type.
     */
    override val urls = AgreementUrls(
        userAgreement= "$gatewayUrl/operate/api/privacy/v1/viewFile?type=userAgreement&hideHeader=true",
        privacyPolicy = "${gatewayUrl}/operate/api/privacy/v1/viewFile?type=policyNotice&hideHeader=true",
        termConditions = "https://community.vendor.example/privacyStatement",
        termsConditionsDesc ="${gatewayUrl}/operate/api/privacy/v1/viewFile?type=termsConditions&hideHeader=true",
        accountUrl = "https://id.vendor.example")

    override val storeLinkSet: Set<Pattern>? get() {
            // Built on first read; afterwards the same set is returned, so the getter never yields
            // null despite its nullable type.
            if (storeLinkPatternList == null) {
                storeLinkPatternList = LinkedHashSet()
                storeLinkPatternList!!.add(storeLinkPattern)
            }
            return  storeLinkPatternList
        }
    /**
     * Host name alone, without a scheme, unlike webUrl.
     */
    override val innerLinkHost: String = "communityin.vendor.example"

    /**
     * Creates a new SDKExportDateFormats for the given locale on each call; nothing is cached.
     */
    override fun newDateFormats(local: Locale): DateFormats {
        return SDKExportDateFormats(local)
    }

    /**
     * This override and the two below only call the Config interface's default implementations, so
     * they behave as if they were not overridden.
     */
    override fun setSiteState(site: Boolean) {
        super.setSiteState(site)
    }

    override fun hasSiteOfUS(): Boolean {
        return super.hasSiteOfUS()
    }

    override fun reselectSite() {
        super.reselectSite()
    }

    companion object {
        /**
         * Used as gatewayUrl whenever the constructor receives an empty gateway.
         */
        private const val KEY_SERVER_URL_RELEASE = "https://sns-api-in.vendor.example"
    }
}
