/*
 * Inflates a data-binding layout without attaching it to the parent and passes its root to
 * BaseDataBindingHolder; subclasses set bindings in onBindingView.
 */
package com.oplus.community.common.ui.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.oplus.community.common.ui.adapter.viewholder.BaseDataBindingHolder

abstract class BaseBindingHolder<T, DB : ViewDataBinding>(viewGroup: ViewGroup, layoutId: Int): BaseDataBindingHolder<DB>(
    DataBindingUtil.inflate<DB>(
        LayoutInflater.from(viewGroup.context),
        layoutId, viewGroup, false
    ).root
){

    fun onBaseBindView(bean: T) {
        onBindingView(bean)
        // Applies the variables set above immediately rather than on the next frame.
        dataBinding?.executePendingBindings()
    }

    protected abstract fun onBindingView(bean: T)
}
