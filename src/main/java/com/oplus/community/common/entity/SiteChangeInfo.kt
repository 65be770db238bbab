/*
 * Stores the chosen site and related flags, read and written by Gson and passable as a Parcelable;
 * the helper methods test and set siteType against the three site constants.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SiteChangeInfo(
    @SerializedName("hasDisplaySiteChangePage")
    var hasDisplaySiteChangePage: Boolean = true,
    @SerializedName("siteType")
    var siteType: Int = SITE_NONE_TYPE,
    @SerializedName("hasForceQuit")
    var hasForceQuit: Boolean = false,
    @SerializedName("hasAgreementGlobal")
    var hasAgreementGlobal: Boolean = false,
    @SerializedName("hasAgreementUS")
    var hasAgreementUS: Boolean = false
) : Parcelable {

    companion object {
        const val SITE_NONE_TYPE = 0
        const val SITE_GLOBAL_TYPE = 1
        const val SITE_US_TYPE = 2

        /**
         * Each call makes a fresh instance with the display flag true, siteType SITE_NONE_TYPE and
         * other flags false, so neither site check holds.
         */
        fun generateEmpty() = SiteChangeInfo()
    }

    fun isSiteOfGlobal() = siteType == SITE_GLOBAL_TYPE

    fun isSiteOfUS() = siteType == SITE_US_TYPE

    fun setSiteOfGlobal() {
        siteType = SITE_GLOBAL_TYPE
    }

    fun setSiteOfUS() {
        siteType = SITE_US_TYPE
    }
}
