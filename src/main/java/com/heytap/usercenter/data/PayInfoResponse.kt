package com.heytap.usercenter.data

/**
 * 顶层返回参数
 */
data class PayInfoResponse(
    var time: String? = "",
    var url: String? = "",
    var isFree: String? = "",
    var items: com.heytap.usercenter.data.Items? = null
)
