/*
 * A FrameLayout that inflates a data-bound text-row layout and sets itself as the binding data.
 * The layout therefore reads its margin, padding, text, font, gravity, icon, width and background
 * properties. Observable fields notify the binding when they change, while the plain var
 * properties carry no change notification.
 */
package com.heytap.usercenter.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import com.heytap.store.businessbase.font.OppoFont
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.usercenter.R
import com.heytap.usercenter.databinding.ItemTextViewAccountBinding

class FooterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val marginBottom = ObservableInt(0)
    var marginLeft = ObservableInt(0)
    var marginTop = ObservableInt(0)
    var marginRight = ObservableInt(0)
    private val paddingTop = ObservableInt(0)
    private val paddingBottom = ObservableInt(0)
    val isShow = ObservableBoolean(true)

    @ColorRes
    var textColor = R.color.black

    /**
     * These expose the private padding observables by reference, so callers can set values through
     * the returned ObservableInt.
     */
    val paddingTop_2: ObservableInt
        get() = paddingTop

    val paddingBottom_2: ObservableInt
        get() = paddingBottom

    @DimenRes
    var textSize = R.dimen.font_14
    var content: String = ""

    var viewWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT

    var textFamily: OppoFont = OppoFont.SANS_TEXT_REGULAR_NORMAL
    var textGravity: Int = Gravity.START
    /**
     * Converted to pixels once, at construction, from a dimen resource.
     */
    var iconPadding = ResourcesUtils.getDimensionPixelOffset(R.dimen.dp_13)

    @DrawableRes
    var leftIconRes = 0

    @DrawableRes
    var rightIconRes = 0

    /**
     * The background colour resource defaults to transparent.
     */
    val bgColorRes: ObservableInt =
        ObservableInt(com.heytap.store.base.widget.R.color.transparent)

    init {
        val binding = DataBindingUtil.inflate<ItemTextViewAccountBinding>(
            LayoutInflater.from(context),
            R.layout.item_text_view_account,
            this,
            true
        )
        // The binding is a local and is not kept, so later changes reach the layout only through
        // the observable fields.
        binding.data = this
    }
}
