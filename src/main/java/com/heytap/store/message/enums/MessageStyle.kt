package com.heytap.store.message.enums

/**
 * Values match UserMessageModule.style; 3 to 10 are unused.
 */
enum class MessageStyle(val value: Int) {
    PROMOTION(0), // 推广消息
    NOT_DATE_PROMOTION(1), // 推广消息无日期
    NOTIFICATION(2), // 通知消息
    TITLE(11), //通知标题
    WHATSAPP_PROMOTION(12), //WhatsApp消息
}
