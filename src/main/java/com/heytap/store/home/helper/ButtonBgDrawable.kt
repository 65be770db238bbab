/*
 * Picks a background drawable, text colour and horizontal padding for an AppCompatTextView from
 * two string codes: a colour mode matched against BgStyle and a button style matched against
 * ButtonStyle. setButtonStyle is the only public entry. It chooses among private builders that
 * either make rounded rectangles with DrawableBuilder (solid white, black or green, or transparent
 * with a stroke) or load line drawables from resources. Each call builds a fresh drawable, and the
 * class keeps no fields between calls.
 */
package com.heytap.store.home.helper

import android.graphics.Color
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatTextView
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.home.R
import com.heytap.store.home.enums.BgStyle
import com.heytap.store.home.enums.ButtonStyle
import top.defaults.drawabletoolbox.DrawableBuilder

class ButtonBgDrawable {

    private fun getButtonBlackBgDrawable(): Drawable? {
        return DrawableBuilder()
            .rectangle()
            .cornerRadius(ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_36))
            .solidColor(ResourcesHelper.getAppColor(R.color.color_000000))
            .build()
    }

    private fun getButtonGreenBgDrawable(): Drawable? {
        return DrawableBuilder()
            .rectangle()
            .cornerRadius(ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_36))
            .solidColor(ResourcesHelper.getAppColor(R.color.color_26C05D))
            .build()
    }

    private fun getButtonWhiteBgDrawable(): Drawable? {
        return DrawableBuilder()
            .rectangle()
            .cornerRadius(ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_36))
            .solidColor(ResourcesHelper.getAppColor(R.color.color_ffffff))
            .build()
    }

    /**
     * Transparent fill with a black stroke whose width comes from R.dimen.dp_1; light mode uses it
     * for the outline style.
     */
    private fun getBlackHoverButtonBgDrawable(): Drawable? {
        return DrawableBuilder()
            .rectangle()
            .cornerRadius(ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_36))
            .strokeColor(ResourcesHelper.getAppColor(R.color.color_000000))
            .strokeWidth(ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_1))
            .solidColor(Color.TRANSPARENT)
            .build()
    }


    /**
     * Unlike the black outline, this sets no strokeWidth, so the width is whatever DrawableBuilder
     * uses by default, and it adds a white ripple; dark mode uses it for the outline style.
     */
    private fun getWhiteHoverBgDrawable(): Drawable? {
        return DrawableBuilder()
            .rectangle()
            .cornerRadius(ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_36))
            .strokeColor(ResourcesHelper.getAppColor(R.color.color_ffffff))
            .solidColor(Color.TRANSPARENT)
            .ripple()
            .rippleColor(ResourcesHelper.getAppColor(R.color.color_ffffff))
            .build()
    }

    /**
     * Text-button backgrounds come from resource drawables rather than from DrawableBuilder.
     */
    private fun getBlackLineDrawable() = ResourcesHelper.getAppDrawable(R.drawable.bg_line_black)
    private fun getWhiteLineDrawable() = ResourcesHelper.getAppDrawable(R.drawable.bg_line_white)


//    /**
//     * @param button 按钮
//     *
//     * @param colorModeType 样式 1：深色，2：浅色
//     * @param buttonStyle 0 填充, 1品牌色 2 描边 3文字按钮
//     *
//     *  1：深色：白色背景 黑色字体  2：浅色：黑色背景 白色字体
//     *                      button                  textColor
//     *  0 填充               1.白色背景               黑色字
//     *                     2.黑色背景               白色字
//     *  1 品牌色             1.品牌色               白色字
//     *                     2.品牌色               白色字
//     *  2 描边               1.白色描边               白色字
//     *                     2.黑色描边               黑色字
//     * 3 文字按钮            1.下划线                白色字
//     *                     2.下划线                黑色字
//     */
    fun setButtonStyle(button: AppCompatTextView, colorModeType: String?, buttonStyle: String?) {
        // Declared without a value and assigned exactly once on every branch of the when below,
        // which the compiler enforces for a val.
        val buttonBg: Drawable?
        val textColor: Int? = when {
            //1：深色：白色背景 黑色字体
            BgStyle.DARK.style == colorModeType -> {
                // Dark mode gives white text on a green, white-stroked or white-line background,
                // except for FILL and unknown styles, which use a white fill with black text.
                // Example: colorModeType "1" with buttonStyle "2" gives the transparent
                // white-stroked background and white text.
                when {
                    buttonStyle == ButtonStyle.FILL.style -> {
                        // 填充
                        buttonBg = getButtonWhiteBgDrawable()
                        ResourcesHelper.getAppColor(R.color.color_000000)
                    }
                    buttonStyle == ButtonStyle.BRAND.style -> {
                        // 品牌色
                        buttonBg = getButtonGreenBgDrawable()
                        ResourcesHelper.getAppColor(R.color.color_ffffff)
                    }
                    buttonStyle == ButtonStyle.OUTLINE.style -> {
                        // 描边
                        buttonBg = getWhiteHoverBgDrawable()
                        ResourcesHelper.getAppColor(R.color.color_ffffff)
                    }
                    buttonStyle == ButtonStyle.TEXT_BUTTON.style -> {
                        // 文字按钮
                        buttonBg = getWhiteLineDrawable()
                        ResourcesHelper.getAppColor(R.color.color_ffffff)
                    }
                    else -> {
                        // A null or unrecognised button style gets the same look as FILL.
                        buttonBg = getButtonWhiteBgDrawable()
                        ResourcesHelper.getAppColor(R.color.color_000000)

                    }
                }
            }
            // 2 浅色：黑色背景 白色字体
            BgStyle.LIGHT.style == colorModeType -> {
                // Light mode mirrors dark mode with black backgrounds and strokes; BRAND keeps the
                // green fill and white text in both modes.
                when {
                    buttonStyle == ButtonStyle.FILL.style -> {
                        // 填充
                        buttonBg = getButtonBlackBgDrawable()
                        ResourcesHelper.getAppColor(R.color.color_ffffff)
                    }
                    buttonStyle == ButtonStyle.BRAND.style -> {
                        // 品牌色
                        buttonBg = getButtonGreenBgDrawable()
                        ResourcesHelper.getAppColor(R.color.color_ffffff)

                    }
                    buttonStyle == ButtonStyle.OUTLINE.style -> {
                        // 描边
                        buttonBg = getBlackHoverButtonBgDrawable()
                        ResourcesHelper.getAppColor(R.color.color_000000)
                    }
                    buttonStyle == ButtonStyle.TEXT_BUTTON.style -> {
                        // 文字按钮
                        buttonBg = getBlackLineDrawable()
                        button.setPadding(0,0,0,0)
                        ResourcesHelper.getAppColor(R.color.color_000000)

                    }
                    else -> {
                        buttonBg = getButtonBlackBgDrawable()
                        ResourcesHelper.getAppColor(R.color.color_ffffff)

                    }
                }
            }
            else -> {
                // Any colour mode other than "1" or "2", null included, removes the background and
                // leaves the text colour unchanged; padding is still applied below.
                buttonBg = null
                null
            }
        }
        // Assigned after the when, so every path, including the unknown-mode one, replaces
        // whatever background the view already had.
        button.background = buttonBg
        // Padding depends only on buttonStyle, never on colour mode: text buttons get none, and
        // every other style, null included, gets R.dimen.dp_16 on the left and right with zero top
        // and bottom.
        if (ButtonStyle.TEXT_BUTTON.style == buttonStyle) {
            button.setPadding(0,0,0,0)

        } else {
            button.setPadding(ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_16),
                0,
                ResourcesHelper.getAppDimensionPixelOffset(R.dimen.dp_16),
                0)
        }
        // A null colour means the mode was not recognised, so the view keeps its current text
        // colour.
        if (textColor != null) {
            button.setTextColor(textColor)
        }
    }
}
