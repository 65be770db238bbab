package com.oplus.community.common.entity

import android.content.Context
import android.text.SpannableStringBuilder
import com.google.gson.annotations.SerializedName
import com.oplus.community.common.utils.getPollTitleSpan

/**
 * The small banner DTO
 *
 * @property id id
 * @property threadId thread id
 * @property title thread title
 * @property viewCount thread view count
 * @property praiseCount thread praise count
 * @property commentCount thread comment count
 * @property authorId user id
 * @property authorName author name
 * @property authorIcon author icon
 * @property authorAvatar author avatar
 * @property threadCtime thread created time
 * @property imageWap thread imageWap
 * @property appLink thread link
 * @property circleInfo circle info
 * @property type type
 * @property totalVotes Total people attended
 * @property remainingTime The remaining time
 * @property position The display position
 */
data class ExploreSmallBannerDTO(
    @SerializedName("id")
    var id: Long = 0L,
    @SerializedName("threadId")
    var threadId: Long = 0L,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("viewCount")
    var viewCount: Int = 0,
    @SerializedName("praiseCount")
    var praiseCount: Int = 0,
    @SerializedName("commentCount")
    var commentCount: Int = 0,
    @SerializedName("authorId")
    var authorId: Long = 0L,
    @SerializedName("authorName")
    var authorName: String? = null,
    @SerializedName("authorAvatar")
    var authorAvatar: String? = null,
    @SerializedName("authorIcon")
    var authorIcon: String? = null,
    @SerializedName("threadCtime")
    var threadCtime: Long = 0L,
    @SerializedName("imageWap")
    var imageWap: String? = null,
    @SerializedName("appLink")
    var appLink: String? = null,
    @SerializedName("circleInfo")
    var circleInfo: CircleInfoDTO? = null,
    @SerializedName("type")
    var type: Int = -1,
    @SerializedName("remainTime")
    val remainingTime: Long,
    @SerializedName("vote")
    val totalVotes: Int,
    var position: Int =0
){
    /**
     * JvmOverloads gives Java callers a two-argument form; bigStyle defaults to false.
     */
    @JvmOverloads
    fun getPollTitle(context: Context, bigStyle:Boolean = false): SpannableStringBuilder {
        // The second argument is always false here; only the poll flag and bigStyle change with
        // the item.
        return getPollTitleSpan(context, false, isPollType(), this.title, bigStyle)
    }

    /**
     * Builds the author's slim info, turning a null name or avatar into an empty string.
     */
    fun convertToSlimUserInfo(): SlimUserInfo {
        return SlimUserInfo(authorId, authorName ?: "", authorAvatar ?: "", null, authorIcon)
    }

    /**
     * Checks every constructor property, including remainingTime and totalVotes, so a change in
     * countdown or vote count makes two items unequal. circleInfo is compared through its own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExploreSmallBannerDTO) return false

        if (id != other.id) return false
        if (threadId != other.threadId) return false
        if (title != other.title) return false
        if (viewCount != other.viewCount) return false
        if (praiseCount != other.praiseCount) return false
        if (commentCount != other.commentCount) return false
        if (authorId != other.authorId) return false
        if (authorName != other.authorName) return false
        if (authorAvatar != other.authorAvatar) return false
        if (authorIcon != other.authorIcon) return false
        if (threadCtime != other.threadCtime) return false
        if (imageWap != other.imageWap) return false
        if (appLink != other.appLink) return false
        if (circleInfo != other.circleInfo) return false
        if (type != other.type) return false
        if (remainingTime != other.remainingTime) return false
        if (totalVotes != other.totalVotes) return false
        return position == other.position
    }

    /**
     * Hashes exactly the fields that equals checks, in the same order; a field added to one must
     * be added to the other. Null strings and a null circleInfo add 0. For example, with id 1 and
     * all else zero or null, the first step gives 1 and each later step multiplies by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + threadId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + viewCount.hashCode()
        result = 31 * result + praiseCount.hashCode()
        result = 31 * result + commentCount.hashCode()
        result = 31 * result + authorId.hashCode()
        result = 31 * result + (authorName?.hashCode() ?: 0)
        result = 31 * result + (authorAvatar?.hashCode() ?: 0)
        result = 31 * result + (authorIcon?.hashCode() ?: 0)
        result = 31 * result + threadCtime.hashCode()
        result = 31 * result + (imageWap?.hashCode() ?: 0)
        result = 31 * result + (appLink?.hashCode() ?: 0)
        result = 31 * result + (circleInfo?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + remainingTime.hashCode()
        result = 31 * result + totalVotes.hashCode()
        return 31 * result + position.hashCode()
    }

    // type 4 marks a poll
    fun isPollType()= (type == 4)

}
