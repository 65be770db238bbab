package com.heytap.store.base.widget.tab

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes

/**
 * Tab 图标定义。
 */
sealed class TabIcon {

    /** 无图标。 */
    object None : TabIcon()

    /**
     * 本地静态图标。
     *
     * @property normalRes 未选中态资源。
     * @property selectedRes 选中态资源，可为 null。
     * @property iconSizeDp 图标尺寸（dp），可为 null。
     */
    data class Static(
        @DrawableRes val normalRes: Int,
        @DrawableRes val selectedRes: Int? = null,
        val iconSizeDp: Float? = null
    ) : TabIcon()

    /**
     * 网络图标。
     *
     * @property normalUrl 未选中态 URL。
     * @property selectedUrl 选中态 URL，可为 null。
     */
    data class Url(
        val normalUrl: String,
        val selectedUrl: String? = null,
        val iconSizeDp: Float? = null
    ) : TabIcon()

    /**
     * Lottie 动画图标。
     *
     * @property normalAnim 未选中动画。
     * @property selectedAnim 选中动画，可为 null。
     */
    data class Lottie(
        @RawRes val normalAnim: Int,
        @RawRes val selectedAnim: Int? = null,
        val speed: Float = 1.0f,
        val loop: Boolean = false,
        val repeatCount: Int = 0,
        val autoPlay: Boolean = false,
        @ColorInt val normalTint: Int? = null,
        @ColorInt val selectedTint: Int? = null
    ) : TabIcon()
}
