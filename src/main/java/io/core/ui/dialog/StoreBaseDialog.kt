/*
 * In onCreate the dialog inflates the subclass's layout through data binding, uses its root as the
 * content and sizes the window. It then calls initView, so subclasses can use binding there. Width
 * defaults to MATCH_PARENT and height to WRAP_CONTENT.
 */
package io.core.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A dialog whose content is the data-bound layout [getLayoutId], sized by [getWindowWidth] and
 * [getWindowHeight]; subclasses set their views up in [initView].
 */
abstract class StoreBaseDialog<B : ViewDataBinding>(context: Context, @StyleRes themeId: Int = 0) : Dialog(context, themeId) {

    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: B
        private set

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun getWindowWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun initView() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent, so the root's own layout size is not applied; setLayout below
        // sizes the window instead.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        setContentView(binding.root)
        window?.setLayout(getWindowWidth(), getWindowHeight())
        initView()
    }
}
