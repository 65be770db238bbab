/*
 * Toolbar instruction sent by the page. A single toolbarType code chooses hide, show or delayed
 * show.
 */
package com.oplus.community.jsbridge.bridge

import com.google.gson.annotations.SerializedName

data class ToolbarInfo(
    @SerializedName(value = "toolbarType")
    var toolbarType: Int? = -1
) {
    companion object {
        private const val TOOLBAR_TYPE_HIDE = 1
        private const val TOOLBAR_TYPE_SHOW = 2
        private const val TOOLBAR_TYPE_DELAY_SHOW = 3
    }

    /**
     * Each check matches one exact code. A missing value, null or an unknown value makes all three
     * return false.
     */
    fun hideToolbar(): Boolean{
        return toolbarType?.let { it == TOOLBAR_TYPE_HIDE } ?: false
    }
    fun showToolbar(): Boolean{
        return toolbarType?.let { it == TOOLBAR_TYPE_SHOW } ?: false
    }
    fun showDelayToolbar(): Boolean{
        return toolbarType?.let { it == TOOLBAR_TYPE_DELAY_SHOW } ?: false
    }
}
