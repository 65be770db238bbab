/*
 * Gson reads this notice from the content, link and effectiveRange keys, and it passes between
 * components as a Parcelable. The page checks compare effectiveRange with three codes.
 */
package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class GlobalNoticeInfo(
    @SerializedName("content")
    val content: String?,
    @SerializedName("link")
    val url: String?,
    @SerializedName("effectiveRange")
    val type: Int?,
) : Parcelable {
    /**
     * A null content gives the text "null", since toString is called on the nullable value.
     */
    val noticeContent: String get() = content.toString()

    companion object {
        private const val TYPE_ALL_PAGE = 0
        private const val TYPE_UN_HOME_PAGE = 1
        private const val TYPE_HOME_PAGE = 2
    }

    val isAllPage: Boolean get() {
        return type == TYPE_ALL_PAGE
    }

    val isUmHomePage: Boolean get() {
        return type == TYPE_UN_HOME_PAGE
    }

    val isHomePage: Boolean get() {
        return type == TYPE_HOME_PAGE
    }
}
