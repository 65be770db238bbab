package com.heytap.store.home.enums

/**
 * setButtonStyle compares these strings to its buttonStyle argument, and an unknown code falls
 * back to the fill look.
 */
enum class ButtonStyle(val style: String) {
    FILL("0"),//填充
    BRAND("1"),//品牌色
    OUTLINE("2"),//描边
    TEXT_BUTTON("3")//文字按钮

}
