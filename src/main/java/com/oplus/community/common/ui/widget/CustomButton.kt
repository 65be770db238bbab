/*
 * Compound button view that inflates its own icon, label and background layout and exposes setters
 * for each part. The layout is inflated in onFinishInflate, which runs when the view is inflated
 * from XML, so the setters and onClickListener need that call to have happened first.
 */
package com.oplus.community.common.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.oplus.community.common.ui.databinding.LayoutCustomButtonBinding

class CustomButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var binding: LayoutCustomButtonBinding

    private fun initView() {
        // attachToRoot set to true adds the inflated layout as a child of this LinearLayout.
        binding = LayoutCustomButtonBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        initView()
    }

    /**
     * Passing null still installs a listener that does nothing, so the root stays clickable; the
     * clicked view becomes the lambda receiver.
     */
    fun onClickListener(onClick: (View.() -> Unit)? = null) {
        binding.root.setOnClickListener { onClick?.invoke(it) }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setBackGround(@DrawableRes id: Int) {
        binding.llBtn.background = context.getDrawable(id)
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun setImage(@DrawableRes id: Int) {
        binding.ivBtn.setImageDrawable(context.getDrawable(id))
    }

    fun setText(@StringRes id: Int) {
        binding.tvBtn.setText(id)
    }
}
