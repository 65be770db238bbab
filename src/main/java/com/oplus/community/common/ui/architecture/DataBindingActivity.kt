/*
 * A base activity with a fixed onCreate order: edge-to-edge with the two bar styles, then
 * beforeInitView, then the binding is created. The binding gets this activity as lifecycle owner
 * and the config's variables, is stored in mBinding, and is then handed to handleSpecialLayout and
 * afterInitView. onDestroy unbinds it and clears the field.
 */
package com.oplus.community.common.ui.architecture

import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Activity whose content is the data binding of [getLayoutId]: [generateViewDataBinding] makes it,
 * the variables of [getDataBindingConfig] are set on it, then [handleSpecialLayout] may wrap it
 * and [afterInitView] fills the page.
 */
abstract class DataBindingActivity : AppCompatActivity() {

    protected var mBinding: ViewDataBinding? = null

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getDataBindingConfig(): DataBindingConfig

    abstract fun beforeInitView()

    abstract fun afterInitView(savedInstanceState: Bundle?)

    /** A page that wraps its layout in another one does it here, after the binding is set. */
    open fun handleSpecialLayout() {}

    /** Colours of the status bar, which the page draws under (edge to edge). */
    open fun getStatusBarStyle(): SystemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)

    /** Colours of the navigation bar, which the page draws under (edge to edge). */
    open fun getNavigationBarStyle(): SystemBarStyle = SystemBarStyle.auto(Color.TRANSPARENT, Color.TRANSPARENT)

    open fun generateViewDataBinding(): ViewDataBinding =
        DataBindingUtil.setContentView(this, getLayoutId())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(getStatusBarStyle(), getNavigationBarStyle())
        // Runs before the binding exists, so mBinding is still null at this point.
        beforeInitView()
        val binding = generateViewDataBinding()
        // With a lifecycle owner, LiveData used in the layout's expressions updates the views
        // while the activity is active.
        binding.lifecycleOwner = this
        val params = getDataBindingConfig().bindingParams
        // The SparseArray is walked by index: keyAt gives the BR variable id and valueAt its
        // value.
        for (i in 0 until params.size()) {
            binding.setVariable(params.keyAt(i), params.valueAt(i))
        }
        mBinding = binding
        // mBinding is set first so that the wrapping code can reach the binding.
        handleSpecialLayout()
        afterInitView(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // unbind removes the binding's listeners from the views before the reference is dropped.
        mBinding?.unbind()
        mBinding = null
    }
}
