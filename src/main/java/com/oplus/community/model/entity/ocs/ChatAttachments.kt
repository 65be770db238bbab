/*
 * Gson-mapped payload that pairs a group id and a user id with a list of attachments.
 */
package com.oplus.community.model.entity.ocs

import com.google.gson.annotations.SerializedName

data class ChatAttachments(
    @SerializedName("gid") val groupId: Long,
    @SerializedName("tuid") val userId: Long,
    @SerializedName("attachments") val attachments: List<OssAttachment>
)
