package com.oplus.community.common.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The entity for JavaScript comment information.
 *
 * @property threadId The thread ID of post in which the comment was made.
 * @property parentCId The parent comment ID of the reply.
 * @property replyCId The comment ID of the reply.
 * @property toUid The user ID of the user to whom the reply is addressed.
 */
@Parcelize
data class JsCommentInfo(
    @SerializedName("threadId")
    var threadId: Long? = null,
    @SerializedName("parentCId")
    var parentCId: Long? = null,
    @SerializedName("replyCId")
    var replyCId: Long? = null,
    @SerializedName("toUid")
    var toUid: Long? = null
) : Parcelable
