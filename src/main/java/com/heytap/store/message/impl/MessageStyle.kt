package com.heytap.store.message.impl

/**
 * 消息类型-推送消息的样式（消息中心需要）
 */
enum class MessageStyle(
    val style:Int
) {
    SYSTEM_STYLE(2),//系统样式
    SPREAD_STYLE(1),//展开样式
    ;
    companion object {
        // Returns the single style with the given value; SYSTEM_STYLE when none or several match
        @JvmStatic
        fun parse(integer: Int?): MessageStyle {
            var find: MessageStyle? = null
            var cnt = 0
            // Counting matches means a value shared by two constants falls back to SYSTEM_STYLE,
            // as do null and unknown values.
            for (element in MessageStyle.values()) {
                if (element.style == integer) {
                    find = element
                    if (++cnt > 1) {
                        find = null
                        break
                    }
                }
            }
            if (find == null) {
                find = SYSTEM_STYLE
            }
            return find
        }
    }
}
