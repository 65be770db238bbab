package com.heytap.store.product.http.response.category

/**
 * 问卷可见规则枚举
 *
 * 注意：只支持以下三种规则（去除首尾空白后忽略大小写匹配）：
 * - "until_submit": 到submit之前一直可见
 * - "once_per_session": 只对会话出现一次
 * - "always": 一直可见
 *
 * 其他值（如 "until_manually_closed" 等）在解析时会被转为 null
 */
enum class VisibilityRule(val value: String) {

    // 到submit之前一直可见
    UNTIL_SUBMIT("until_submit"),

    // 只对会话出现一次
    ONCE_PER_SESSION("once_per_session"),

    // 一直可见
    ALWAYS("always")
}
