/*
 * Parcelable bundle of a thread article, an optional comment, an optional permission and a
 * comment-count limit, so the set can be written to and restored from a Parcel as one value.
 */
package com.oplus.community.threads.common.entity

import com.oplus.community.common.entity.Permission
import com.oplus.community.model.entity.CircleArticle
import com.oplus.community.model.entity.CommentDTO
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class CommentsParamsSet(
    val threadsDetails: CircleArticle,
    val commentDTO: CommentDTO?,
    /** 权限 */
    val permission: Permission?,
    /** 评论数量限制 */
    val commentLimit: Int,
) : Parcelable
