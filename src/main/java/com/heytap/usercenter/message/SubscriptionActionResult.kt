package com.heytap.usercenter.message

/**
 * 消息订阅接口业务结果
 */
data class SubscriptionActionResult(
    val success: Boolean,
    val message: String?
)
