/*
 * Converts comments and replies between the Comment and Reply entities and the shared CommentDTO,
 * and converts the people on them between UserInfo and Author. Both Comment and Reply map into one
 * CommentDTO: type 0 marks a comment, type 1 a reply, and a reply's parentCid holds its parent's
 * commentId. The reverse functions return null when isComment or isReply is false. Each comment
 * conversion also runs the Author conversion for the sender and for the optional receiver.
 */
package com.oplus.community.common.ui.utils

import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.utils.toUserTag
import com.oplus.community.model.entity.ActivityCount
import com.oplus.community.model.entity.CommentDTO
import com.oplus.community.model.entity.dp.Author
import com.oplus.community.model.entity.dp.Comment
import com.oplus.community.model.entity.dp.Reply

/**
 * Only the large avatar size is kept. userTag is reduced to its tag string, which toUserInfo turns
 * back into a tag with toUserTag.
 */
fun UserInfo.toAuthor() = Author(
    id = id,
    avatar = avatar.large,
    nickname = nickname,
    identityIconTag = identityIconTag,
    tag = userTag?.tag,
    medalIcon = medalIcon
)

fun Author.toUserInfo() = UserInfo(
    id = id,
    nickname = nickname,
    avatarUrl = avatar,
    identityIconTag = identityIconTag,
    userTag = tag.toUserTag(),
    medalIcon = medalIcon
)

/**
 * Comments carry their attachments, reply count, stick flag and deleted state into the DTO.
 */
fun Comment.toProcessed(): CommentDTO {
    return CommentDTO(
        id = commentId,
        articleId = articleId,
        type = 0,
        attachmentList = attachmentList,
        content = content,
        author = fromAuthor.toUserInfo(),
        receiver = toAuthor?.toUserInfo(),
        activityCount = ActivityCount(likeCount = likeCount, replyCount = replyCount),
        createTime = createTime,
        liked = liked,
        // 1 marks a comment that is not deleted
        status = if (deleted) 0 else 1,
        stick = commentStick,
        identityType = identityType,
        replyCid = replyCid

    )
}


/**
 * Replies have no reply count, attachments or stick flag, and their status is fixed at 1.
 * parentCid takes the reply's commentId, which links it to its comment.
 */
fun Reply.toProcessed(): CommentDTO {
    return CommentDTO(
        id = replyId,
        articleId = articleId,
        type = 1,
        content = content,
        author = fromAuthor.toUserInfo(),
        receiver = toAuthor?.toUserInfo(),
        activityCount = ActivityCount(likeCount = likeCount),
        createTime = createTime,
        liked = liked,
        parentCid = commentId,
        status = 1,
        attachmentList = null,
        stick = false,
        identityType = identityType,
        replyCid = replyCid
    )
}

/**
 * Returns null unless isComment holds. The entity id is set to 0 and the DTO id goes into
 * commentId. Null content becomes "" and missing counts become 0. author must not be null, or
 * author!! throws NullPointerException.
 */
fun CommentDTO.toLocalComment(): Comment? {
    return if (isComment) Comment(
        id = 0,
        articleId = articleId,
        commentId = id,
        content = content ?: "",
        deleted = deleted,
        hasEditDeletePower = hasEditAndDeletePermission(),
        createTime = createTime,
        liked = liked,
        likeCount = activityCount?.likeCount ?: 0,
        replyCount = activityCount?.replyCount ?: 0,
        fromAuthor = author!!.toAuthor(),
        toAuthor = receiver?.toAuthor(),
        attachmentList = attachmentList,
        commentStick = stick,
        hasEditAndDeletePermission = hasEditAndDeletePermission(),
        replyCid = replyCid
    )
    else null
}

/**
 * Works like toLocalComment but is gated on isReply. A missing parentCid is stored as -1 in
 * commentId.
 */
fun CommentDTO.toLocalReply(): Reply? {
    return if (isReply) Reply(
        id = 0,
        articleId = articleId,
        commentId = parentCid ?: -1,
        replyId = id,
        content = content ?: "",
        hasEditDeletePower = hasEditAndDeletePermission(),
        createTime = createTime,
        liked = liked,
        likeCount = activityCount?.likeCount ?: 0,
        fromAuthor = author!!.toAuthor(),
        toAuthor = receiver?.toAuthor(),
        hasEditAndDeletePermission = hasEditAndDeletePermission(),
        replyCid = replyCid
    )
    else null
}
