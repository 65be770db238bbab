package com.oplus.community.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Fields are mutable, so a parceled copy can diverge from the original after later edits.
 */
@Parcelize
data class MediaSpec(
    /**
     * 媒体类型, 参考 TYPE_MEDIA_XX
     */
    var mediaType: Int,
    /**
     * 业务类型, 参考 TYPE_BUSINESS_XX
     */
    var businessType: Int,
    var mediaCount: Int
) : Parcelable {

    fun isImage() = mediaType == TYPE_MEDIA_IMAGE

    fun isVideo() = mediaType == TYPE_MEDIA_VIDEO

    companion object {
        /**
         * 媒体类型
         * 图片
         */
        const val TYPE_MEDIA_IMAGE = 0x1

        /**
         * 媒体类型
         * 视频
         */
        const val TYPE_MEDIA_VIDEO = 0x2

        /**
         * Business types share numeric values with media types, so a raw int is only meaningful
         * alongside the field it came from.
         */
        const val TYPE_BUSINESS_COMMENT = 0x1
        const val TYPE_BUSINESS_MOMENT = 0x2
        const val TYPE_BUSINESS_ARTICLE = 0x3
        const val TYPE_BUSINESS_POLL = 0x4
    }
}
