package com.heytap.store.base.widget.tab

/**
 * Tab 角标定义。
 */
sealed class TabBadge {

    /** 不显示角标。 */
    object None : TabBadge()

    /** 圆点角标。 */
    data class Dot(
        val bordered: Boolean = false,
        val sizeDp: Float? = null,
        val offsetXPx: Int = 0,
        val offsetYPx: Int = 0
    ) : TabBadge()

    /** 数字角标。 */
    data class Count(
        val count: Int,
        val maxCount: Int = 99,
        val offsetXPx: Int = 0,
        val offsetYPx: Int = 0
    ) : TabBadge()
}
