package com.oplus.community.common.net.error

enum class ErrorCode(val mCode: Int) {
    // 正常的状态码
    NO_ERROR(0x0),
    // 空实体错误
    FORUM_NULL_BODY_ERROR(0x1010000),
    // Http 状态码错误
    FORUM_HTTP_ERROR(0x1020000),
    // 网络错误
    FORUM_NET_ERROR(0x1030000),
    // 实体转换异常
    FORUM_CONVERT_ERROR(0x1040000),
    // 认证异常
    FORUM_SSL_ERROR(0x1050000),
    // 未知异常
    FORUM_UNEXPECTED_ERROR(-0x1);

    companion object {

        /**
         * Returns null when no entry matches.
         */
        fun from(code: Int): ErrorCode? {
            return ErrorCode.values().firstOrNull {
                // HTTP errors keep the status code in the low 16 bits
                if (it == FORUM_HTTP_ERROR) {
                    // Clears the low 16 bits before comparing, so FORUM_HTTP_ERROR matches
                    // whatever status it carries.
                    it.mCode == code and 0xFFFF.inv()
                } else {
                    it.mCode == code
                }
            }
        }
    }
}
