package com.heytap.store.base.widget.tab

import android.graphics.Color

/**
 * 分割线样式。
 */
data class DividerStyle(
    val enable: Boolean = false,
    val color: Int = Color.parseColor("#1A000000"),
    val widthPx: Int = 0,
    val heightPx: Int = 0,
    val marginVerticalPx: Int = 0
)
