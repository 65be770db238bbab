/*
 * Holds one community post read from JSON by Gson, with -1, 0, null or false as declared defaults,
 * plus helpers for showing it in a list. The attachment list drives the image helpers: the first
 * three are exposed one by one and any beyond three count as hidden. geType checks isHeader first,
 * then articleType, and gives moments with exactly two attachments their own type.
 */
package com.oplus.community.model.entity

import com.google.gson.annotations.SerializedName
import com.oplus.community.common.entity.Circle
import com.oplus.community.common.entity.UserInfo

data class ArticleInfo(
    @SerializedName("articleId")
    var articleId: Long = -1,
    @SerializedName("authorId")
    var authorId: Long = -1,
    @SerializedName("circleId")
    var circleId: Long = -1,
    @SerializedName("circleName")
    var circleName: String? = null,
    @SerializedName("circle")
    var circle: Circle? = null,
    @SerializedName("articleType")
    var articleType: Int = -1,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName(value = "attachmentList", alternate = ["attachments"])
    var attachmentListDTO: List<AttachmentInfoDTO>? = null,
    @SerializedName("summary")
    var summary: String? = null,
    @SerializedName("articleStatus")
    var articleStatus: Int = -1,
    @SerializedName("commentCount")
    var commentCount: Long = 0,
    @SerializedName("likeCount")
    var likeCount: Int = 0,
    @SerializedName("viewCount")
    var viewCount: Int = 0,
    @SerializedName("lastCommentTime")
    var lastCommentTime: Long = -1,
    @SerializedName("createTime")
    var createTime: Long = -1,
    @SerializedName("modifyTime")
    var modifyTime: Long = -1,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("topArticle")
    var topArticle: Boolean = false,
    @SerializedName("like")
    var like: Boolean = false,
    @SerializedName("author")
    var author: UserInfo? = null,
    var isHeader: Boolean = false
) {
    /**
     * These flags are declared in the class body, so copy, equals and hashCode ignore them and a
     * copy starts with them all false.
     */
    var isShowCircle: Boolean = false
    var isShowViewCount: Boolean = false
    var isShowMoreAction: Boolean = false
    var isShowDelete: Boolean = false

    /**
     * Each of these three returns null when the list is null or too short, since getOrNull does
     * not throw.
     */
    val firstImage: AttachmentInfoDTO?
        get() = attachmentListDTO?.getOrNull(0)

    val secondImage: AttachmentInfoDTO?
        get() = attachmentListDTO?.getOrNull(1)

    val thirdImage: AttachmentInfoDTO?
        get() = attachmentListDTO?.getOrNull(2)

    val imageCount: Int
        get() = attachmentListDTO?.size ?: 0

    /**
     * Counts attachments beyond the three shown, never below zero: five attachments give 2, two
     * give 0, a null list gives 0.
     */
    val hiddenCount: Int
        get() = attachmentListDTO?.let { (it.size - MAX_DISPLAYED_COUNT).coerceAtLeast(0) } ?: 0

    /**
     * True only when more than three attachments exist; a null list gives false.
     */
    fun isShowMore(): Boolean = attachmentListDTO?.size?.let { it > MAX_DISPLAYED_COUNT } ?: false

    // Maps the article to the view type used by the list
    fun geType(): Int {
        // A header takes precedence over any articleType.
        if (isHeader) return TYPE_HEADER
        if (articleType == 1) return TYPE_ARTICLE
        if (articleType == 2) {
            // takeIf yields null for a null list or any size but two, so only exactly two
            // attachments give TYPE_MOMENT_SPECIAL.
            if (attachmentListDTO?.takeIf { it.size == 2 } == null) {
                return TYPE_MOMENT
            } else {
                return TYPE_MOMENT_SPECIAL
            }
        }
        if (articleType == 6) {
            return TYPE_EMPTY
        }
        // Any articleType other than 1, 2 or 6, including the default -1, ends here.
        return TYPE_OTHER
    }

    fun hasImages(): Boolean = !attachmentListDTO.isNullOrEmpty()

    fun hasTitle(): Boolean = !title.isNullOrEmpty()

    fun isMomentType(): Boolean = articleType == 2

    companion object {
        const val TYPE_ARTICLE = 1
        const val TYPE_MOMENT = 2
        const val TYPE_MOMENT_SPECIAL = 3
        const val TYPE_OTHER = 4
        const val TYPE_HEADER = 5
        const val TYPE_EMPTY = 6
        private const val MAX_DISPLAYED_COUNT = 3
    }
}
