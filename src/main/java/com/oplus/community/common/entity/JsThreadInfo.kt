/*
 * Thread details read from JSON with every field nullable; the topicInfo key arrives as a raw
 * string stored in topics.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class JsThreadInfo(
    @SerializedName("threadType") val threadType: Int?,
    @SerializedName("threadId") val threadId: Long?,
    @SerializedName("circleId") val circleId: Long?,
    @SerializedName("circleTabId") val circleTabId: Long?,
    @SerializedName("type") val type: String?,
    @SerializedName("topicInfo") val topics: String?,
) : Parcelable {
    /**
     * True for any non-null id other than -1, so 0 counts as editing, while null or -1 means not
     * editing.
     */
    fun isEditThread() = threadId != null && threadId != -1L

    fun isPocIdeas() = type == TYPE_POC_IDEAS

    companion object {
        private const val TYPE_POC_IDEAS = "pocIdeas"
    }
}
