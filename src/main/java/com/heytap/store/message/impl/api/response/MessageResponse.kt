/*
 * Holds one message read from JSON, with each property bound to its key by @SerializedName. All
 * properties are nullable vars, and messageId is the value markRead sends to the server.
 */
package com.heytap.store.message.impl.api.response

import com.google.gson.annotations.SerializedName
import com.heytap.store.businessbase.bean.ActionResponse

data class MessageResponse(
    @SerializedName("action")
    var action: ActionResponse? = null,

    @SerializedName("content")
    var content: String? = "",

    /*
    * 创建时间
    * */
    @SerializedName("createTime")
    var createTime: Long? = 0,

    @SerializedName("img")
    var img: String? = "",

    @SerializedName("messageId")
    var messageId: String? = "",

    @SerializedName("read")
    var read: Boolean? = false,

    @SerializedName("title")
    var title: String? = ""

)
