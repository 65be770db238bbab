package com.heytap.store.base.widget.tab

import android.graphics.Color
import androidx.annotation.FontRes

/**
 * 统一 TabLayout 样式配置
 * 
 * 用于统一管理 TabLayout 的所有样式属性，包括：
 * - 文字颜色（默认和选中状态）
 * - 文字字体
 * - TabText 与 TabIcon 之间的距离
 * - TabIcon 大小
 * - TabDivider 样式
 *
 */
data class UnifiedTabStyle(
    /**
     * 默认文字颜色（未选中状态）
     * 默认颜色：#D9000000（带透明度的黑色，85% 不透明度）
     */
    val defaultTextColor: Int = Color.parseColor("#D9000000"),
    
    /**
     * 选中文字颜色
     * 默认颜色：#D90000（红色）
     */
    val selectedTextColor: Int = Color.parseColor("#D90000"),
    
    /**
     * 文字字体资源ID
     * 如果为 null，则使用系统默认字体
     */
    @FontRes
    val textFontRes: Int? = null,
    
    /**
     * 文字大小（sp）
     * 默认使用系统默认大小
     */
    val textSizeSp: Float? = null,
    
    /**
     * TabText 与 TabIcon 之间的距离（像素）
     */
    val iconTextSpacingPx: Int = 0,

    /**
     * TabIcon 和 TabText 垂直方向上的距离（像素）
     * 主要用于 iconOnTop 布局
     */
    val iconTextVerticalSpacingPx: Int? = null,

    /**
     * TabIcon 和 TabText 水平方向上的距离（像素）
     * 主要用于非 iconOnTop 布局
     */
    val iconTextHorizontalSpacingPx: Int? = null,

    /**
     * TabIcon 大小（像素）
     * 0 表示使用 WRAP_CONTENT（原始大小）
     */
    val iconSizePx: Int = 0,
    
    /**
     * TabDivider 样式
     */
    val dividerStyle: DividerStyle = DividerStyle()
)
