/*
 * Holds one titled group of messages that Gson fills from JSON fields and that Android can pass
 * between components as a Parcelable.
 */
package com.heytap.store.message.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserMessageModule(
    @SerializedName("moduleTitle")
    var moduleTitle: String? = "",
    @SerializedName("messages")
    var messages: ArrayList<MessageResponse>? = null,
    @SerializedName("style")
    var style: Int? = -1,  //通知和推广消息样式
):Parcelable
