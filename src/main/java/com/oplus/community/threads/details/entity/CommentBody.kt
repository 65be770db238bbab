/*
 * Holds the fields of a comment payload, which Gson maps to JSON under each SerializedName key;
 * only tid and toUid must be given.
 */
package com.oplus.community.threads.details.entity

import com.google.gson.annotations.SerializedName

/**
 * source defaults to "Android"; the reply ids, content, quote and attachment id lists default to
 * null.
 */
data class CommentBody(
    @SerializedName("tid")
    var tid: Long,
    @SerializedName("toUid")
    var toUid: Long,
    @SerializedName("parentCid")
    var parentCid: Long? = null,
    @SerializedName("replyCid")
    var replyCid: Long? = null,
    @SerializedName("content")
    var content: String? = null,
    @SerializedName("source")
    var source: String = "Android",
    @SerializedName("attachments")
    var attachments: List<Long>? = null,
    @SerializedName("quote")
    var quote: String? = null,
    @SerializedName("quoteImages")
    var quoteImages: List<Long>? = null,
)
