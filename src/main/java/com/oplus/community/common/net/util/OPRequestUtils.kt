/*
 * Collects the values that community requests carry (device model, OS and app version, locale,
 * time zone and account token) and builds them into the common header map. Tokens live in
 * DataStore: saving keeps the previous token under a second key, removing clears both keys, and a
 * stored empty string reads as no token.
 */
package com.oplus.community.common.net.util

import android.content.res.Resources
import android.os.Build
import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.SiteChangeUtils
import com.oplus.community.datastore.DataStore
import com.oplus.community.internal.util.ShortsKspUtils
import java.util.Locale

/**
 * Device, locale and account values that the community requests carry.
 */
object OPRequestUtils {

    private const val KEY_ACCOUNT_TOKEN = "key_account_token"
    private const val KEY_ACCOUNT_OLD_TOKEN = "key_account_old_token"
    const val HEADER_SITE = "site"
    const val SITE_US = "us"

    /** The SDK runs inside the store when the store registered its shorts module. */
    fun isFromStore(): Boolean = ShortsKspUtils.generatedShortsModule != null

    fun getModel(): String = Build.MODEL ?: ""

    fun getOsVer(): String = Build.VERSION.RELEASE ?: ""

    fun getAppVer(): String {
        val app = BaseApp.instance.realApplication
        return try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Example: model M, release 14 and app version 2.1.0 give "M/14/2.1.0"; a missing part leaves
     * an empty slot, as in "M/14/".
     */
    fun getUa(): String = "${getModel()}/${getOsVer()}/${getAppVer()}"

    fun getLanguage(): String = Locale.getDefault().language

    /**
     * BCP 47 form with a hyphen (en-IN), while getLocale gives Java's underscore form (en_IN); the
     * common headers send both.
     */
    fun getLanguageTag(): String = Locale.getDefault().toLanguageTag()

    fun getLocale(): String = Locale.getDefault().toString()

    fun getScreenSize(): String {
        // Read from the system resources rather than from an Activity; a result looks like
        // "1080x2400".
        val metrics = Resources.getSystem().displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    fun getAccountToken(): String? = DataStore.get(KEY_ACCOUNT_TOKEN, "").ifEmpty { null }

    /** The token that was saved before the current one, null when there was none. */
    fun getAccountOldToken(): String? = DataStore.get(KEY_ACCOUNT_OLD_TOKEN, "").ifEmpty { null }

    fun saveAccountToken(token: String) {
        // The current token is copied to the old-token key before it is overwritten, so only one
        // previous token is kept; the first save leaves the old key as it was.
        getAccountToken()?.let { DataStore.putSync(KEY_ACCOUNT_OLD_TOKEN, it) }
        DataStore.putSync(KEY_ACCOUNT_TOKEN, token)
    }

    fun removeAccountToken() {
        DataStore.removeString(KEY_ACCOUNT_TOKEN)
        DataStore.removeString(KEY_ACCOUNT_OLD_TOKEN)
    }

    /** Adds the site header of the US site to the headers of a web page. */
    fun addSiteHeaderForWebView(headers: MutableMap<String, String>, isSiteOfUS: Boolean) {
        // When isSiteOfUS is false the map is left alone, so a site entry that is already there
        // stays.
        if (isSiteOfUS) headers[HEADER_SITE] = SITE_US
    }

    /** Headers of every request to the community's own hosts. */
    fun getCommonHeaders(): Map<String, String> = buildMap {
        put("model", getModel())
        put("osVer", getOsVer())
        put("ver", getAppVer())
        put("lang", getLanguageTag())
        put("locale", getLocale())
        put("tz", OPComInfoUtils.getTimeZone())
        // With no token stored, the token header is left out altogether.
        getAccountToken()?.let { put("token", it) }
        // Only the US site gets a site header; other sites send none.
        if (SiteChangeUtils.hasSiteOfUS()) put(HEADER_SITE, SITE_US)
    }
}
