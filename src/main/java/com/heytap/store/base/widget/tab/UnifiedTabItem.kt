package com.heytap.store.base.widget.tab

import android.os.Bundle
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.fragment.app.Fragment

/**
 * 对外抽象的 Tab 统一描述。
 */
data class UnifiedTabItem(
    val id: String,
    val title: String? = null,
    @ColorInt val normalTextColor: Int? = null,
    @ColorInt val selectedTextColor: Int? = null,
    @FontRes val textFontRes: Int? = null,
    val textSizeSp: Float? = null,
    val icon: TabIcon = TabIcon.None,
    val badge: TabBadge = TabBadge.None,
    val enabled: Boolean = true,
    /**
     * Tab 类型，默认普通。
     */
    val type: TabType = TabType.NORMAL,
    // Fragment 提供方（延迟创建）
    val fragmentProvider: (() -> Fragment)? = null,
    // 负载与扩展
    val extras: Bundle? = null,
    val payload: Any? = null,
    // ===== 运营位设置 =====
    // 运营位显隐
    val marketingVisible: Boolean? = true,
    // 运营位展示时长（ms）
    val marketingDurationMs: Long? = null,
    // 允许超出底栏顶部
    val marketingAllowOverflow: Boolean = false,
    // 几何（px）
    val marketingWidthPx: Int? = null,
    val marketingHeightPx: Int? = null,
    // 垂直偏移（px）
    val marketingOffsetYPx: Int? = null,
    // 背景与阴影
    val marketingBackgroundRes: Int? = null,
    val marketingElevationPx: Float? = null,
    // 交互跳转：目标 index
    val marketingNavigateToIndex: Int? = null,
    // 点击回调
    val onClick: ((UnifiedTabItem) -> Unit)? = null,
    // 宿主扩展区：任意对象都可承载
    val extension: Any? = null
)
