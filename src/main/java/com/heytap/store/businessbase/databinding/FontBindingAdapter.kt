/*
 * Lets data-binding layouts set a TextView typeface from an OppoFont, using the fonts cached by
 * OppoFontUtils.
 */
package com.heytap.store.businessbase.databinding

import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.heytap.store.businessbase.font.OppoFont
import com.heytap.store.businessbase.font.OppoFontUtils

object FontBindingAdapter {

    @JvmStatic
    @BindingAdapter("android:bind_oppo_font_to_text_view")
    fun TextView.bindOppoFont(font: OppoFont) {
        // A null lookup leaves the existing typeface untouched.
        OppoFontUtils.getFont(context, font)?.let {
            typeface = it
        }
    }
}
