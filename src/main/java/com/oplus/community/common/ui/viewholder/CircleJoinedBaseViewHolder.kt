/*
 * Binds a joined-circle row: the untyped adapter bean is treated as a (circle data, position)
 * pair, and both values are pushed into the layout's data-binding variables along with the shared
 * handler.
 */
package com.oplus.community.common.ui.viewholder

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import com.oplus.community.common.entity.CircleJoinedData
import com.oplus.community.common.ui.BR
import com.oplus.community.common.ui.base.BaseBindingHolder
import com.oplus.community.common.ui.view.IMyCircleJoinedHandler

open class CircleJoinedBaseViewHolder<DB : ViewDataBinding>  (
    parent: ViewGroup,
    @LayoutRes layoutResId: Int,
    val handler: IMyCircleJoinedHandler,
) :
    BaseBindingHolder<Any?, DB>(parent,layoutResId) {
    public override fun onBindingView(bean: Any?) {
        // The cast checks only that bean is a Pair, because type arguments are erased; any other
        // bean type throws ClassCastException here.
        onBindingView(bean as Pair<CircleJoinedData, Int>)
    }
     protected open fun onBindingView(bean: Pair<CircleJoinedData, Int>) {
        dataBinding?.setVariable(BR.data, bean.first)
        dataBinding?.setVariable(BR.position, bean.second)
        dataBinding?.setVariable(BR.handler, this.handler)
    }
}
