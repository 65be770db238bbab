/*
 * One message with title, content, status, creation time, a nested Image and an ActionResponse,
 * read from JSON by Gson and Parcelable.
 */
package com.heytap.store.message.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse
import kotlinx.parcelize.Parcelize

/**
 * Keys absent from the JSON keep these defaults: empty strings, zero or null.
 */
@Parcelize
data class MessageResponse(
    @SerializedName("action")
    var action: ActionResponse? = null,
    @SerializedName("content")
    var content: String? = "",
    @SerializedName("image")
    var image: Image? = null,
    @SerializedName("messageId")
    var messageId: String? = "",
    @SerializedName("status")
    var status: Int? = 0,
    @SerializedName("createTime")
    var createTime: Long? = 0,
    @SerializedName("title")
    var title: String? = "",
) : Parcelable
