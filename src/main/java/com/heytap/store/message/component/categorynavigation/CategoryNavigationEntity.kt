package com.heytap.store.message.component.categorynavigation

import androidx.annotation.ColorInt

/**
 * 个人中心消息列表顶部导航
 * textSelectedColor 选中状态文字颜色
 */
data class CategoryNavigationEntity(
    val title: String? = "",
    @ColorInt
    val textSelectedColor: Int?,
    @ColorInt
    val textUnselectedColor: Int?,
    val picTitleUrl:String?
)
