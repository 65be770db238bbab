/*
 * Shows one tab of the message screen, with a title and an indicator, whose look is held in
 * observable fields. It inflates the message_tab layout into itself and passes itself to the
 * binding, so the fields can drive the inflated views. applySelectedStyle flips the fields between
 * a selected and an unselected style.
 */
package com.heytap.store.message.impl

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.heytap.store.businessbase.font.OppoFont
import com.heytap.store.message.impl.databinding.MessageTabBinding

class MessageTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Holds a dimension resource id, not a pixel size, and starts at the unselected value.
     */
    val titleSize: ObservableInt = ObservableInt(R.dimen.font_12)
    val fontFamily: ObservableField<OppoFont> =
            ObservableField(OppoFont.SANS_TEXT_REGULAR_NORMAL)
    val titleColorRes: ObservableInt = ObservableInt(R.color.color_me_message_tab_title)
    val indicatorVisible: ObservableBoolean = ObservableBoolean(false)
    /**
     * attachToRoot is true, so the inflated views become children of this ConstraintLayout.
     */
    private val binding = DataBindingUtil.inflate<MessageTabBinding>(
        LayoutInflater.from(context), R.layout.message_tab, this, true
    )

    init {
        binding.setTabView(this)
    }

    /**
     * true gives font_14, medium 500 and the selected colour, and false puts back the fields'
     * starting values.
     */
    fun applySelectedStyle(selected: Boolean) {
        indicatorVisible.set(selected)
        if (selected) {
            titleSize.set(R.dimen.font_14)
            fontFamily.set(OppoFont.SANS_TEXT_MEDIUM_500)
            titleColorRes.set(R.color.color_me_message_tab_title_selected)
        } else {
            titleSize.set(R.dimen.font_12)
            fontFamily.set(OppoFont.SANS_TEXT_REGULAR_NORMAL)
            titleColorRes.set(R.color.color_me_message_tab_title)
        }
    }

    fun setTitle(title: String) {
        // The title goes straight to the view and is kept in no field.
        binding.tabTitle.text = title
    }
}
