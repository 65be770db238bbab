package com.oplus.community.model.entity

import com.google.gson.annotations.SerializedName
import com.oplus.community.common.entity.UserInfo

/**
 * UserComment representing a comment item and its corresponding thread item.
 *
 * @property commentInfo The comment information
 * @property threadInfo The corresponding thread information
 */
data class UserComment(
    @SerializedName(value = "commentInfo", alternate = ["commentItemVO"])
    val commentInfo: CommentDTO?,

    @SerializedName(value = "threadInfo", alternate = ["threadItemVO"])
    val threadInfo: CircleArticle?
) {
    /**
     * Get comment ID, fallback to commentInfo.id if parentCid is null.
     */
    val commentId: Long?
        get() = commentInfo?.parentCid ?: commentInfo?.id

    /**
     * Get reply ID, null if this is a main comment.
     */
    val replyId: Long?
        get() = if (commentInfo?.parentCid != null) commentInfo.id else null

    /**
     * Get thread ID.
     */
    val threadId: Long?
        get() = threadInfo?.id


    /**
     * Get comment timestamp from commentInfo.createTime.
     */
    val timestamp: Long?
        get() = commentInfo?.createTime

    /**
     * Get the current time
     */
    var currentTime: Long = 0L


    /**
     * If comment contains text.
     */
    fun hasText(): Boolean = commentInfo?.content.orEmpty().isNotBlank()

    /**
     * If the thread contains a display attachment.
     */
    fun hasAttachments(): Boolean = threadInfo?.hasDisplayAttachment() ?: false

    /**
     * Get the first image attachment of the comment, if any.
     */
    val commentImage: AttachmentInfoDTO?
        get() = commentInfo?.attachmentList?.firstOrNull { it.isImg() }

    /**
     * Get the thread content attachments (image/video).
     */
    fun getDisplayAttachment(): AttachmentInfoDTO? = threadInfo?.displayAttachment

    /**
     * Reads straight through commentInfo, so after updateUserInfoForComment it returns the
     * replaced author; null whenever commentInfo is absent.
     */
    val author : UserInfo?
        get() = commentInfo?.author

    /**
     * Replace the comment author with the given user info, if not null.
     */
    fun updateUserInfoForComment(userInfo: UserInfo?) {
        // A null userInfo leaves the existing author untouched, and a null commentInfo makes the
        // whole call a no-op, so nothing is created to hold the author.
        userInfo?.let { commentInfo?.author = it }
    }


    /**
     * Featured and merged flags are true only when commentInfo is present and its own check
     * returns true; a null commentInfo yields false rather than null.
     */
    fun hasDisplayFeaturedFlag(): Boolean = commentInfo?.hasDisplayFeaturedFlag() == true

    /**
     * Same null handling as the featured flag: an absent comment counts as not merged.
     */
    fun hasDisplayMergedFlag(): Boolean = commentInfo?.hasDisplayMergedFlag() == true
}

/**
 * Get the thread summary, or an empty string if it is absent.
 */
val UserComment.threadContent: String
    get() = threadInfo?.getSummary()
        ?: ""

/**
 * Check if the thread is marked as deleted.
 */
fun UserComment.isThreadDeleted(): Boolean = threadInfo?.isDeleted() == true
