/*
 * Keeps a single SiteChangeInfo record stored as JSON under DataStore.KEY_SITE_SELECTION. Each
 * setter reads the record, falls back to SiteChangeInfo.generateEmpty() when nothing is stored,
 * changes its fields and writes the whole record back. Getters read the stored record again on
 * every call, so they reflect the latest save. With no record, hasDisplaySiteChangePage returns
 * true and the other getters return false.
 */
package com.oplus.community.common.utils

import com.oplus.community.common.entity.SiteChangeInfo
import com.oplus.community.datastore.DataStore

object SiteChangeUtils {

    /**
     * An empty string from DataStore means no record has been saved yet, so null is returned.
     */
    private fun getSiteChangeInfo(): SiteChangeInfo? {
        val infoStr = DataStore.get(DataStore.KEY_SITE_SELECTION, "")
        return if (infoStr.isEmpty()) {
            null
        } else {
            GsonUtils.fromJson(infoStr, SiteChangeInfo::class.java)
        }
    }

    private fun saveSiteChangeInfo(siteChangeInfo: SiteChangeInfo?) {
        // The whole record is serialized and replaces whatever was stored under the key.
        DataStore.putSync(DataStore.KEY_SITE_SELECTION, GsonUtils.toJson(siteChangeInfo))
    }

    private fun setSingleSiteOfGlobal() {
        var siteChangeInfo = getSiteChangeInfo()
        if (siteChangeInfo == null) {
            siteChangeInfo = SiteChangeInfo.generateEmpty()
        }
        siteChangeInfo.setSiteOfGlobal()
        saveSiteChangeInfo(siteChangeInfo)
    }

    private fun setSingleSiteOfUS() {
        var siteChangeInfo = getSiteChangeInfo()
        if (siteChangeInfo == null) {
            siteChangeInfo = SiteChangeInfo.generateEmpty()
        }
        siteChangeInfo.setSiteOfUS()
        saveSiteChangeInfo(siteChangeInfo)
    }

    fun hasAgreementGlobal(): Boolean {
        return getSiteChangeInfo()?.hasAgreementGlobal ?: false
    }

    fun hasAgreementUS(): Boolean {
        return getSiteChangeInfo()?.hasAgreementUS ?: false
    }

    /**
     * Defaults to true when nothing is stored, so the page counts as pending until setAgreement
     * clears the flag.
     */
    fun hasDisplaySiteChangePage(): Boolean {
        val hasDisplaySiteChangePage = getSiteChangeInfo()?.hasDisplaySiteChangePage
        if (null == hasDisplaySiteChangePage) {
            return true
        }
        return hasDisplaySiteChangePage
    }

    fun hasForceQuit(): Boolean {
        return getSiteChangeInfo()?.hasForceQuit ?: false
    }

    fun hasSiteOfUS(): Boolean {
        return getSiteChangeInfo()?.isSiteOfUS() ?: false
    }

    /**
     * Overwrites the stored record with an empty one, discarding agreements, site choice and
     * force-quit state.
     */
    fun releaseSiteChange() {
        val siteChangeInfo = SiteChangeInfo.generateEmpty()
        saveSiteChangeInfo(siteChangeInfo)
    }

    /**
     * Marks agreement for whichever site the stored record currently holds and hides the
     * site-change page. The site itself is left as it is.
     */
    fun setAgreement() {
        var siteChangeInfo = getSiteChangeInfo()
        if (siteChangeInfo == null) {
            siteChangeInfo = SiteChangeInfo.generateEmpty()
        }
        siteChangeInfo.hasDisplaySiteChangePage = false
        if (siteChangeInfo.isSiteOfUS()) {
            siteChangeInfo.hasAgreementUS = true
        } else {
            siteChangeInfo.hasAgreementGlobal = true
        }
        saveSiteChangeInfo(siteChangeInfo)
    }

    /**
     * Switches to the global site and records its agreement, but leaves hasDisplaySiteChangePage
     * untouched, unlike setAgreement.
     */
    fun setGlobalAgreement() {
        var siteChangeInfo = getSiteChangeInfo()
        if (siteChangeInfo == null) {
            siteChangeInfo = SiteChangeInfo.generateEmpty()
        }
        siteChangeInfo.setSiteOfGlobal()
        siteChangeInfo.hasAgreementGlobal = true
        saveSiteChangeInfo(siteChangeInfo)
    }

    /**
     * Switches to the global site and also sets the force-quit flag in the same save.
     */
    fun setGlobalSiteAndForceQuit() {
        var siteChangeInfo = getSiteChangeInfo()
        if (siteChangeInfo == null) {
            siteChangeInfo = SiteChangeInfo.generateEmpty()
        }
        siteChangeInfo.setSiteOfGlobal()
        siteChangeInfo.hasForceQuit = true
        saveSiteChangeInfo(siteChangeInfo)
    }

    fun setSingleForceQuitState(hasForceQuit: Boolean) {
        var siteChangeInfo = getSiteChangeInfo()
        if (siteChangeInfo == null) {
            siteChangeInfo = SiteChangeInfo.generateEmpty()
        }
        siteChangeInfo.hasForceQuit = hasForceQuit
        saveSiteChangeInfo(siteChangeInfo)
    }

    /**
     * true selects the global site and false selects the US site; no agreement flags are changed.
     */
    fun setSingleSiteState(isGlobal: Boolean) {
        if (isGlobal) {
            setSingleSiteOfGlobal()
        } else {
            setSingleSiteOfUS()
        }
    }

    /**
     * The US counterpart of setGlobalAgreement: it sets the site to US and records the US
     * agreement without hiding the page.
     */
    fun setUSAgreement() {
        var siteChangeInfo = getSiteChangeInfo()
        if (siteChangeInfo == null) {
            siteChangeInfo = SiteChangeInfo.generateEmpty()
        }
        siteChangeInfo.setSiteOfUS()
        siteChangeInfo.hasAgreementUS = true
        saveSiteChangeInfo(siteChangeInfo)
    }
}
