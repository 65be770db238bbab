/*
 * Builds and updates the page indicator for an image viewer through the IndexUI hooks. createView
 * makes a small label with white 12dp text, centred at the bottom over the gallery background
 * drawable. init and handleItemChanged both write the same one-based "current/total" text into the
 * view from getIndexView.
 */
package com.heytap.store.order.views.widgets.photoshow

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.heytap.store.order.R
import com.heytap.store.platform.tools.ResourcesUtils
import com.heytap.store.platform.tools.SizeUtils
import indi.liyi.viewer.otherui.IndexUI

class ProductIndexTextView: IndexUI() {

    override fun createView(context: Context?): View {
        val textView = TextView(context)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The 25dp bottom margin and the gravity on the next line only take effect when the parent
        // is a FrameLayout.
        layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(25F))
        layoutParams.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        textView.setPadding(SizeUtils.dp2px(5F), SizeUtils.dp2px(3F), SizeUtils.dp2px(5F), SizeUtils.dp2px(3F))
        textView.layoutParams = layoutParams
        textView.includeFontPadding = false
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12F)
        textView.background = ResourcesUtils.getDrawable(R.drawable.product_gallery_index_bg)
        textView.setTextColor(Color.parseColor("#FFFFFF"))
        return textView
    }

    @SuppressLint("SetTextI18n")
    override fun handleItemChanged(position: Int, length: Int) {
        try {
            if (getIndexView() != null) {
                // The cast expects the TextView made by createView. If it fails, or anything else
                // throws, the error is caught and the label keeps its old text.
                val indexView = getIndexView() as TextView
                // Position is zero-based, so position 0 of 5 shows "1/5".
                indexView.text = "${position + 1}/${length}"
            }
        } catch (e: Exception) {
        }
    }

    @SuppressLint("SetTextI18n")
    override fun init(position: Int, length: Int) {
        try {
            if (getIndexView() != null) {
                val indexView = getIndexView() as TextView
                indexView.text = "${position + 1}/${length}"
            }
        } catch (e: Exception) {
        }
    }
}
