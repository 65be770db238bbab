/*
 * Holds one comment or reply from a community article, as parsed from JSON by Gson and passed
 * between screens as a Parcelable. The companion factories build a local object with normal status
 * straight after the user posts, so it can be shown before the list is reloaded. Display helpers
 * read the flags and the lazily built permission object. The mutators (like, unlike, addReply,
 * removeReply) change the counters in activityCount in place, creating that object when it is
 * absent.
 */
package com.oplus.community.model.entity

import kotlinx.parcelize.RawValue
import android.content.Context
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.oplus.community.common.Config
import com.oplus.community.common.STICKER_TAG_REGEX
import com.oplus.community.common.entity.CommonListData
import com.oplus.community.common.entity.Permission
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.utils.UserInfoUtils
import com.oplus.community.resources.R
import kotlinx.parcelize.Parcelize

/**
 * Only the primary constructor properties are parceled and used by equals and copy; isHide and the
 * two caches declared in the body are neither, so they reset on a copy or a parcel round trip.
 */
@Parcelize
data class CommentDTO(
    @SerializedName("id")
    var id: Long = -1,
    @SerializedName("tid")
    var articleId: Long = -1,
    @SerializedName("type")
    var type: Int = -1,
    @SerializedName("fromUserBasicInfo")
    var author: UserInfo? = null,
    @SerializedName("toUserBasicInfo")
    var receiver: UserInfo? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("parentCid")
    var parentCid: Long? = null,
    @SerializedName("model")
    var model: String? = null,
    @SerializedName("status")
    var status: Int = -1,
    @SerializedName("attachments", alternate = ["attachmentList"])
    var attachmentList: List<AttachmentInfoDTO>? = null,
    @SerializedName("atUserBasicInfoList")
    var atUserBasicInfoList: List<UserInfo>? = null,
    @SerializedName("ctime")
    var createTime: Long = 0,
    @SerializedName("commentStat")
    var activityCount: ActivityCount? = null,
    @SerializedName("praised")
    var liked: Boolean = false,
    @SerializedName("stick")
    var stick: Boolean = false,
    @SerializedName("verified")
    var verified: Boolean = false,
    @SerializedName("featured")
    var featured: Boolean = false,
    @SerializedName("identityType")
    var identityType: Int = -1,
    @SerializedName("replyPage")
    var replyList: @RawValue CommonListData<CommentDTO>? = null,
    @SerializedName("buff")
    var buff: Int = 0,
    @SerializedName("replyCid")
    var replyCid: Long = -1,
    @SerializedName("quote")
    var _quote: String? = null,

    @SerializedName("merged")
    var merged: Long? = -1

) : Parcelable {
    // TYPE_COMMENT and TYPE_COMMENT_STATUS_DELETE are both 0 but are compared against different
    // fields: the first against type, the second against status.
    companion object {
        const val TYPE_COMMENT = 0

        const val TYPE_COMMENT_STATUS_DELETE = 0
        const val TYPE_COMMENT_STATUS_NORMAL = 1
        const val TYPE_COMMENT_STATUS_REVIEWING = 2
        const val TYPE_COMMENT_STATUS_REVIEW_FAILED = 3

        const val TYPE_REPLY = 1

        /**
         * Builds a top-level comment (type TYPE_COMMENT, status normal, parentCid left null) from
         * data the caller already has.
         */
        fun breedComment(
            commentId: Long,
            articleId: Long,
            fromAuthor: UserInfo,
            toAuthor: UserInfo,
            createTime: Long,
            content: String,
            replyCid: Long,
            quotable: Quotable? = null,
            attachmentList: List<AttachmentInfoDTO>? = null,
            model: String? = null,
        ) = CommentDTO(
            id = commentId,
            articleId = articleId,
            type = TYPE_COMMENT,
            author = fromAuthor,
            receiver = toAuthor,
            content = content,
            model = model,
            status = TYPE_COMMENT_STATUS_NORMAL,
            createTime = createTime,
            identityType = 3,
            replyCid = replyCid,
            _quote = quotable?.postBody,
            attachmentList = (quotable as? AttachmentQuotable)?.attachments.let {
                // Attachments of a quoted AttachmentQuotable come first, followed by the caller's
                // list; for example, 2 quoted plus 1 given gives 3 in that order. Any other
                // quotable, or none, passes attachmentList through unchanged, including null.
                if (it == null) attachmentList else it + (attachmentList ?: emptyList())
            },
        )

        /**
         * Same as breedComment, but marks the result as a reply, links it to its comment through
         * parentCid and sets no quote.
         */
        fun breedReply(
            replyId: Long,
            commentId: Long,
            articleId: Long,
            fromAuthor: UserInfo,
            toAuthor: UserInfo,
            createTime: Long,
            content: String,
            replyCid: Long,
            attachmentList: List<AttachmentInfoDTO>? = null,
            model: String? = null,
        ) = CommentDTO(
            id = replyId,
            articleId = articleId,
            type = TYPE_REPLY,
            author = fromAuthor,
            receiver = toAuthor,
            content = content,
            parentCid = commentId,
            model = model,
            status = TYPE_COMMENT_STATUS_NORMAL,
            createTime = createTime,
            identityType = 3,
            replyCid = replyCid,
            attachmentList = attachmentList,
        )
    }

    // whether this comment is hidden
    var isHide: Boolean = false

    // Cache for getTranscodeContent; it is filled once and never cleared.
    private var _mTranscodeContent: String? = null

    private var _permission: Permission? = null
    private fun initPermission(): Permission {
        // The Permission is built from identityType on first access only, so a later change to
        // identityType is not reflected.
        if (_permission == null) _permission = Permission.newInstance(identityType)
        return requireNotNull(_permission)
    }

    val permission
        get() = initPermission()

    val isReply: Boolean
        get() = type == TYPE_REPLY

    val isComment: Boolean
        get() = type == TYPE_COMMENT

    val deleted
        get() = status == TYPE_COMMENT_STATUS_DELETE

    fun isReviewing() = status == TYPE_COMMENT_STATUS_REVIEWING

    val deviceName: String
        get() = model ?: ""

    /**
     * @return true, if the reply count is above the number of replies shown inline
     */
    fun isOverLimitForReply(): Boolean = replyCount() > 3

    /**
     * return the author is current login user.
     */
    val isOwner get() = UserInfoUtils.isOwner(author?.id)

    // Null content returns null without caching. Otherwise sticker tags matched by
    // STICKER_TAG_REGEX are replaced with a localized placeholder on the first call; later calls
    // return the cached text even if content or the context has changed.
    fun getTranscodeContent(context: Context): String? = content?.let {
        if (_mTranscodeContent == null) {
            _mTranscodeContent = STICKER_TAG_REGEX.replace(
                it,
                context.getString(R.string.nova_community_image_sticker_placeholder),
            )
        }
        _mTranscodeContent
    }

    // Commenting is blocked only for buff values 1, 2 and 3; the default 0 and any other value
    // allow it.
    val canComment get() = buff != 1 && buff != 2 && buff != 3

    fun hasDisplayFeaturedFlag() = featured

    // merged defaults to -1, so the flag shows only when the server sends exactly 1.
    fun hasDisplayMergedFlag() = merged != null && merged == 1L

    // Stick, verified and featured exclude each other in the menu: each item is offered only when
    // neither of the other two flags is set.
    fun hasDisplayVerifiedMenuItem() = !stick && !featured

    fun hasDisplayStickMenuItem() = !verified && !featured

    fun hasDisplayPinFlag() = stick || verified

    fun hasDisplayFeaturedMenuItem() = !stick && !verified

    // permission bit for hiding comments
    fun hasHideCommentPermission() = if (Config.isDomesticApp()) {
        // Outside the domestic build this is always false, whatever the identity's permissions.
        permission.has(2097152L)
    } else {
        false
    }

    // permission bit for editing and deleting
    fun hasEditAndDeletePermission(): Boolean = if (permission.has(128L) || isOwner) {
        true
    } else {
        false
    }

    fun isShowDeviceName(): Boolean = deviceName.isNotEmpty() && !deleted

    fun like() {
        liked = true
        // With no stats object yet, a new one starts at likeCount 1 instead of incrementing.
        activityCount?.let { it.likeCount++ } ?: run {
            activityCount = ActivityCount(likeCount = 1)
        }
    }

    fun unlike() {
        liked = false
        activityCount?.let {
            // The count is clamped so that unliking at 0 stays at 0 instead of going negative.
            it.likeCount = maxOf(0, it.likeCount - 1)
        } ?: run {
            activityCount = ActivityCount()
        }
    }

    val replyListForComment: List<CommentDTO>?
        get() = if (replyList != null) {
            replyList?.list
        } else {
            null
        }

    // Returns 0 when the server sent no commentStat.
    fun replyCount(): Int {
        activityCount?.let {
            return it.replyCount
        }
        return 0
    }

    fun decrementReplyCount() {
        // With no stats object this leaves activityCount null; otherwise the count drops by one
        // but never below 0.
        activityCount = activityCount?.apply {
            replyCount = (replyCount - 1).coerceAtLeast(0)
        }
    }

    fun addReply(reply: CommentDTO) {
        // Creates an empty page on first use, then appends the reply at the end and bumps the
        // page's total.
        replyList = (replyList ?: CommonListData(0, ArrayList(), 0)).also { replyList ->
            reply.also {
                (replyList.list as MutableList<CommentDTO>).add(it)
                replyList.total++
            }
        }
        // The displayed reply count is kept in step with the page, starting at 1 when no stats
        // exist.
        activityCount?.let { it.replyCount++ } ?: run { activityCount = ActivityCount(replyCount = 1) }
    }

    val quote: Quotable?
        get() = receiver?.let { quoteReceiver ->
            _quote?.takeIf { it.isNotEmpty() && it.isNotEmpty() }?.let {
                RichTextQuotable(quoteReceiver, it, attachmentList)
            }
        }

    // Only the counter is adjusted; the reply stays in replyList. When no stats exist, an empty
    // ActivityCount is created instead.
    fun removeReply() {
        activityCount?.let {
            decrementReplyCount()
        } ?: let { activityCount = ActivityCount() }
    }
}
