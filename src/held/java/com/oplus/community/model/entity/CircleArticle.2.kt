package com.oplus.community.model.entity

import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.CircleInfoDTO
import com.oplus.community.common.entity.TopicItem
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R

/**
 * With no circle, id falls back to 0 and type to -1, and the name comes from defaultCircleName.
 */
fun CircleArticle.convertToCircleForPublisher(defaultCircleName: String? = null): CircleInfoDTO {
    return CircleInfoDTO(
        id = circle?.id ?: 0L,
        name = circle?.name ?: defaultCircleName,
        type = circle?.type ?: -1,
        flairs = circle?.flairs,
        selectFlair = circle?.selectFlair,
        loginIdentity = loginIdentityType
    )
}

fun String.generateTopicList(): List<TopicItem>? {
    return try {
        val tempList = GsonUtils.fromJsonList(this, TopicItem::class.java)
        // Drops null or non-TopicItem entries; a parse failure is logged and returns null, not an
        // empty list.
        tempList.filterIsInstance<TopicItem>()
    } catch (e: Exception) {
        LogUtils.e("generateTopicList", "generateTopicList", e)
        null
    }
}

fun CircleArticle.getAnalyticsTitle(): String {
    var tempTitle = title
    if (tempTitle.isNullOrEmpty()) {
        tempTitle = null
    }
    // A null or empty title both become the literal text "null", so analytics never receive an
    // empty title.
    return tempTitle ?: "null"
}

fun CircleArticle.getTransitionNamePrefix() = "image_${articleId}_"

fun CircleArticle?.hasYoutubeVideo(): Boolean {
    // A null receiver or a null media list counts as having no video.
    if (this == null || this.mediaList == null) {
        return false
    }
    this.mediaList.forEach {
        if (it.isVideoYoutube) {
            return true
        }
    }
    return false
}

fun CircleArticle.getSummary(): String {
    // Moment posts summarize by content and other posts by title; when that text is null or empty,
    // the localized picture-thread string is used instead.
    return (if (isMomentType()) content else title).takeIf { !it.isNullOrEmpty() }
        ?: BaseApp.getInstance().getNormalString(R.string.nova_community_message_picture_thread)
}

/**
 * 判断内容类型是否支持
 */
fun CircleArticle.isSupportedTypes(): Boolean {
    // Only types 1, 2 and 4 are supported.
    return (type == 1 ||
           type == 2 ||
           type == 4)
}
