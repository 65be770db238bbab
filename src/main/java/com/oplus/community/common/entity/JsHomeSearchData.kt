package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * JS data for setting the display state of the home search
 * @property state The display state.
 */
@Parcelize
data class JsHomeSearchData(
    @SerializedName("state")
    var state: String?
) : Parcelable {
    companion object {
        const val DISPLAY_STATE_SHOW = "1"
        const val DISPLAY_STATE_HIDE = "0"
    }

    /**
     * Only an exact "0" hides search; null or any unrecognized value keeps it shown, so the
     * default is visible.
     */
    fun isHideHomeSearch(): Boolean {
        return state == DISPLAY_STATE_HIDE
    }
}
