package com.oplus.community.threads.details.entity

import com.google.gson.annotations.SerializedName

/**
 * Define the request body of the commenting and editing interface
 *
 * @param id Comment ID
 * @param tid Topic ID
 * @param content Comment content
 * @param source Comment content source, defaults to "Android"
 * @param attachments List of attachment IDs included in the comment
 * @param quote Quote content, filled in when editing the quote
 * @param quoteImages Attachment IDs of the quote content, filled in when editing the quote
 */
data class CommentEditBody(
    @SerializedName("id")
    var id: Long,

    @SerializedName("tid")
    var tid: Long,

    @SerializedName("content")
    var content: String? = null,

    @SerializedName("source")
    var source: String = "Android",

    @SerializedName("attachments")
    var attachments: MutableList<Long>? = null,

    @SerializedName("quote")
    var quote: String? = null,

    @SerializedName("quoteImages")
    var quoteImages: MutableList<Long>? = null
)
