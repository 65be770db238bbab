package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * JS data for setting the horizontal scroll state of the home page
 * @property state The scroll state.
 */
@Parcelize
data class JsHomeHorizontalScrollData(
    @SerializedName("state")
    var state: String?
) : Parcelable {
    companion object {
        const val SCROLL_STATE_START = "1"
        const val SCROLL_STATE_STOP = "0"
    }

    /**
     * Only an exact "1" enables scrolling; null, "0" or any other value counts as stopped, so an
     * unknown state disables scrolling.
     */
    fun hasCanScroll(): Boolean {
        return state == SCROLL_STATE_START
    }
}
