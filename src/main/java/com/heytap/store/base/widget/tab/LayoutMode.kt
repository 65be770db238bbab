package com.heytap.store.base.widget.tab

/**
 * TabBar 布局模式。
 */
sealed class LayoutMode {

    /** 垂直布局。 */
    object Vertical : LayoutMode()

    /** 水平布局。 */
    object Horizontal : LayoutMode()

    /**
     * 自动模式（按宽度切换）。
     *
     * @property breakpointDp 断点宽度，默认 768dp。
     */
    data class Auto(val breakpointDp: Int = 768) : LayoutMode()
}
