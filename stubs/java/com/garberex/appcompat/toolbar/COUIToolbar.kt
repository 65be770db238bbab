// Stand-in for the device maker's COUI UI kit (com.garberex.appcompat, not on Maven): its toolbar, over AppCompat's Toolbar.
package com.garberex.appcompat.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

open class COUIToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    private var titleCenter = false

    /** Centres the title in the bar, as the kit's centred-title style does. */
    fun setIsTitleCenterStyle(center: Boolean) {
        titleCenter = center
        applyTitleGravity()
    }

    override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        applyTitleGravity()
        applyTitleTextSize()
    }

    private var titleTextSizeSp = 0

    /** The title's text size in sp (kept for a title set later). */
    fun setTitleTextSize(textSize: Int) {
        titleTextSizeSp = textSize
        applyTitleTextSize()
    }

    private fun applyTitleTextSize() {
        if (titleTextSizeSp > 0) titleTextView()?.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, titleTextSizeSp.toFloat())
    }

    private fun titleTextView(): TextView? =
        (0 until childCount).map { getChildAt(it) }.firstOrNull { it is TextView && it.text == title } as? TextView

    private fun applyTitleGravity() {
        if (!titleCenter) return
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is TextView && child.text == title) {
                (child.layoutParams as? LayoutParams)?.let {
                    it.gravity = Gravity.CENTER_HORIZONTAL
                    child.layoutParams = it
                }
            }
        }
    }
}
