/*
 * Describes one explore tab read from JSON: light and dark icon URLs, a title, a link and a login
 * flag, plus a totalCount with no serialized-name annotation.
 */
package com.oplus.community.common.entity

import com.google.gson.annotations.SerializedName
import com.oplus.community.common.BaseApp
import com.oplus.community.common.utils.isNightModeActive

data class ExploreTabInfo constructor(
    @SerializedName("image") var iconUrl: String? = null,
    @SerializedName("imageDarkMode") var iconDarkUrl: String? = null,
    @SerializedName("title") var name: String? = null,
    @SerializedName("needLogin") var needLogin: Boolean = false,
    @SerializedName("link") var link: String? = null,

    var totalCount: Int = 0,
) {
    /**
     * Recomputed on each read. In night mode it returns iconDarkUrl, otherwise iconUrl, so a null
     * dark URL yields null in night mode with no fallback to iconUrl.
     */
    val imageUrl: String?
        get() = if (BaseApp.instance.realApplication.isNightModeActive()) iconDarkUrl else iconUrl
    /**
     * Returns link as it is; nothing is stored separately.
     */
    val realUrl: String?
        get() = link
}
