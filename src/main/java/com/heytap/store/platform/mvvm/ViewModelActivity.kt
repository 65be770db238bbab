/*
 * The subclass's createViewModel builds the screen's view model once, and onCreate forces that
 * build; other view models come from ViewModelProvider and are kept by the activity's store.
 */
package com.heytap.store.platform.mvvm

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * An activity with its own view model, made once by [createViewModel].
 */
abstract class ViewModelActivity<VM : BaseViewModel?> : AppCompatActivity() {

    private var _viewModel: VM? = null

    /**
     * A null result isn't cached, so createViewModel runs again on the next read.
     */
    val viewModel: VM
        get() = _viewModel ?: createViewModel().also { _viewModel = it }

    abstract fun createViewModel(): VM

    /** A view model kept for this activity's whole life (shared with its fragments). */
    fun <T : ViewModel> getActivityScopeViewModel(clazz: Class<T>): T = ViewModelProvider(this)[clazz]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel
    }
}
