/*
 * Status bar settings sent by the page. themeType and screenType are each compared with one fixed
 * code to answer light-versus-not and full-screen-versus-not.
 */
package com.oplus.community.jsbridge.bridge

import com.google.gson.annotations.SerializedName

data class StatusBarInfo(
    @SerializedName(value = "themeType")
    var themeType: Int? = -1,
    @SerializedName(value = "screenType")
    var screenType: Int? = -1
) {

    /**
     * 1是明亮
     * 2是黑暗
     */
    companion object {
        private const val THEME_LIGHT = 1
        private const val THEME_DARK = 2
        private const val SCREEN_FULL = 1
        private const val SCREEN_NORMAL = 2
    }

    /**
     * A default of -1, a null or any value other than 1 all return false. So only an explicit
     * light request counts as light.
     */
    fun isLight(): Boolean {
        return themeType?.let { it == THEME_LIGHT } ?: false
    }

    /**
     * Only a screenType of exactly 1 counts as full screen.
     */
    fun isFullScreen(): Boolean {
        return screenType?.let { it == SCREEN_FULL } ?: false
    }
}
