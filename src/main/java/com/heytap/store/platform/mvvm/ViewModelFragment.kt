/*
 * Like the activity version, but the view model is built only on the first read of viewModel; the
 * two provider calls choose whether a view model is shared through the host activity or kept by
 * this fragment alone.
 */
package com.heytap.store.platform.mvvm

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * A fragment with its own view model, made once by [createViewModel].
 */
abstract class ViewModelFragment<VM : BaseViewModel?> : Fragment() {

    private var _viewModel: VM? = null

    val viewModel: VM
        get() = _viewModel ?: createViewModel().also { _viewModel = it }

    abstract fun createViewModel(): VM

    /** A view model of the host activity, shared with the activity's other fragments. */
    fun <T : ViewModel> getActivityScopeViewModel(clazz: Class<T>): T = ViewModelProvider(requireActivity())[clazz]

    /** A view model of this fragment. */
    fun <T : ViewModel> getFragmentScopeViewModel(clazz: Class<T>): T = ViewModelProvider(this)[clazz]
}
