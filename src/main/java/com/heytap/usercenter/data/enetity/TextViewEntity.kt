/*
 * Bundles the text, margins, styling resource IDs, font, width and an optional leading icon used
 * to set up a text view.
 */
package com.heytap.usercenter.data.enetity

import android.view.Gravity
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import com.heytap.store.businessbase.font.OppoFont
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.usercenter.R

/**
 * Margins default to zero and width to WRAP_CONTENT; a leftIconRes of 0 is not a valid resource
 * ID, and iconPadding is resolved to pixels from dp_13 each time an instance is built without it.
 */
data class TextViewEntity(
    val marginBottom: Int = 0,
    val marginLeft: Int = 0,
    val marginTop: Int = 0,
    val marginRight: Int = 0,
    val content: String = "",
    @ColorRes
    var textColor: Int = R.color.color_ffffff,
    @DimenRes
    var textSize: Int = R.dimen.font_14,
    var textGravity: Int = Gravity.START,
    var viewWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    var textFamily: OppoFont = OppoFont.SANS_TEXT_REGULAR_NORMAL,
    @DrawableRes
    var leftIconRes: Int = 0,
    var iconPadding: Int = ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_13)
)
