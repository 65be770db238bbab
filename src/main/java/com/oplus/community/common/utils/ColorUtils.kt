/*
 * Color helpers that tint a Toolbar's icons, read a color's HSL lightness and format a color as a
 * hex string.
 */
package com.oplus.community.common.utils

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import androidx.annotation.ColorInt
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

@Suppress("MemberVisibilityCanBePrivate", "unused")
object ColorUtils {
    /**
     * Modify Toolbar and Toolbar's menu icon to toolbarIconsColor style
     * @param toolbarIconsColor: icons color argb int
     * @param isChangeTextColor: whether tailor menu item text color
     */
    fun colorizeToolbar(
        toolbarView: Toolbar,
        toolbarIconsColor: Int?,
        isChangeTextColor: Boolean = false
    ) {
        // A null color yields a null filter, which clears any existing tint from the icons.
        val colorFilter: PorterDuffColorFilter? = toolbarIconsColor?.let {
            PorterDuffColorFilter(it, PorterDuff.Mode.SRC_ATOP)
        }
        toolbarView.overflowIcon?.colorFilter = colorFilter
        toolbarView.navigationIcon?.colorFilter = colorFilter
        // Menu item icons are compound drawables on ActionMenuItemView children inside the
        // ActionMenuView, so two levels of children are walked.
        for (view in toolbarView.children) {
            if (view is ActionMenuView) {
                for (itemView in view.children) {
                    if (itemView is ActionMenuItemView) {
                        for (drawable in itemView.compoundDrawables) {
                            drawable?.colorFilter = colorFilter
                        }
                        if (isChangeTextColor) {
                            // When no color is given, the text falls back to white.
                            itemView.setTextColor((toolbarIconsColor ?: Color.WHITE))
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取颜色亮度
     *
     * @param color
     * @return
     */
    @JvmStatic
    fun lightness(@ColorInt color: Int): Float {
        val hsl = FloatArray(3)
        androidx.core.graphics.ColorUtils.colorToHSL(color, hsl)
        // Index 2 of the HSL array holds the lightness, in the range 0 to 1.
        return hsl[2]
    }

    fun valueOf(
        @ColorInt color: Int
    ) = try {
        // The mask strips alpha, so 0x80FF8000 becomes #FF8000; any formatting exception returns
        // null.
        String.format("#%06X", 0xFFFFFF and color)
    } catch (ex: Exception) {
        null
    }
}
