package com.heytap.store.home.enums

/**
 * Codes are matched as strings against colorModeType in ButtonBgDrawable, so "1" and "2" must stay
 * in step with that data.
 */
enum class BgStyle(val style: String) {
    DARK("1"),//深色 字体白色
    LIGHT("2")//浅色 字体黑色
}
