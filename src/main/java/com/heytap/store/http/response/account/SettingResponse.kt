package com.heytap.store.http.response.account

import com.google.gson.annotations.SerializedName

/**
 * 设置
 */
data class SettingResponse(

    /**
     * 是否接收消息 1:是 0: 否
     */
    @SerializedName("receiveMessage")
    val receiveMessage: Int?
)
