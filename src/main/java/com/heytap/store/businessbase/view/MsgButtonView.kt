/*
 * A frame that inflates its own icon-and-count layout into itself; callers set the icon and the
 * unread count.
 */
package com.heytap.store.businessbase.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.heytap.store.businessbase.databinding.MsgButtonAccountBinding

/**
 * The message button of the Me page and the home page: an icon with a dot that shows the unread count.
 */
class MsgButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = MsgButtonAccountBinding.inflate(LayoutInflater.from(context), this, true)

    fun setDotNum(num: Int) {
        binding.ivDot.isVisible = num > 0
        // The text is set even while the dot is hidden: 5 -> "5", 120 -> "99+", and 0 or less
        // hides the dot.
        binding.ivDot.text = if (num > 99) "99+" else num.toString()
    }

    fun setImageResource(resId: Int) {
        binding.ivButton.setImageResource(resId)
    }
}
