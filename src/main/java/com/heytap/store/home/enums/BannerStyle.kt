package com.heytap.store.home.enums

/**
 * The style string, not the enum name, is what gets compared, so these values must match the codes
 * the data carries.
 */
enum class BannerStyle(val style: String) {
    DARK("1"),//深色 banner
    LIGHT("2")//浅色 banner
}
