// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): its tooltip popup.
// Same view tree as the kit: a vertical layout holding the bubble container (content row: text + close icon) and the
// arrow image below it, which callers walk to restyle.
package com.garberex.appcompat.tooltips

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

class COUIToolTips(context: Context) : PopupWindow(context) {

    val contentTv: TextView = TextView(context)
    val dismissIv: ImageView = ImageView(context)

    init {
        val dp = context.resources.displayMetrics.density
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val pad = (12 * dp).toInt()
            setPadding(pad, pad, pad, pad)
            addView(contentTv, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            dismissIv.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            dismissIv.setOnClickListener { dismiss() }
            addView(dismissIv, LinearLayout.LayoutParams((20 * dp).toInt(), (20 * dp).toInt()))
        }
        val container = FrameLayout(context).apply {
            background = ColorDrawable(0xE6303030.toInt())
            addView(row, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val arrow = ImageView(context)
        contentTv.setTextColor(0xFFFFFFFF.toInt())
        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(container)
            addView(arrow, LinearLayout.LayoutParams((16 * dp).toInt(), (8 * dp).toInt()))
        }
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(0))
    }

    fun setContent(content: CharSequence?) {
        contentTv.text = content
    }

    /** Shows the tip above [anchor]. */
    fun show(anchor: View) {
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        showAsDropDown(anchor, 0, -(anchor.height + contentView.measuredHeight))
    }

    fun dismissImmediately() = dismiss()
}
