/*
 * Applies the same deferred-binding scheme to a BannerAdapter. onAsyncCreateHolder returns an
 * AsyncBannerContainer, and onBindView parks the holder, data, position and size until that
 * container has content. When the container's callback fires, the layout is bound with data
 * binding and onHolderCreated runs. Any parked bind is then replayed into the binding-aware
 * onBindView overload.
 */
package com.heytap.store.base.core.async

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.youth.banner.adapter.BannerAdapter

abstract class AsyncBannerAdapter<T, VH: RecyclerView.ViewHolder>(dataList: List<T>)
    : BannerAdapter<T, VH>(dataList) {
    /**
     * The outer pair's first part holds the holder and item data, and its second part holds the
     * position and size. There is one entry per container, and the last write wins.
     */
    private val cachePairMap = HashMap<AsyncBannerContainer, Pair<Pair<VH, T?>, Pair<Int, Int>>>()

    override fun onBindView(holder: VH, data: T?, position: Int, size: Int) {
        val itemView = holder.itemView as? AsyncBannerContainer
        // An item view that is not an AsyncBannerContainer gives null here, and the bind is
        // silently dropped.
        if (itemView?.inflatedView == null) {
            itemView?.let { cachePairMap[it] = Pair(Pair(holder, data), Pair(position, size)) }
        } else {
            itemView.inflatedView?.run {
                onBindView(DataBindingUtil.getBinding(this), holder, data, position, size)
            }
        }
    }

    protected fun onAsyncCreateHolder(parent: ViewGroup,viewType: Int, layoutId: Int = 0): View {
        val containerView = AsyncBannerContainer(parent.context) {
            it.inflatedView?.run {
                DataBindingUtil.bind<ViewDataBinding>(this)
                onHolderCreated(DataBindingUtil.getBinding(this), viewType)
            }
            val pair: Pair<Pair<VH, T?>, Pair<Int, Int>>? = cachePairMap.remove(it)
            pair?.run {
                // This calls the four-argument onBindView again; inflatedView is now set, so it
                // goes straight to the binding overload.
                onBindView(first.first, first.second, second.first, second.second)
            }
        }
        containerView.inflate(layoutId)
        return containerView
    }

    abstract fun onHolderCreated(viewDataBinding: ViewDataBinding?, viewType: Int)

    abstract fun onBindView(viewDataBinding: ViewDataBinding?,holder: VH, data: T?, position: Int, size: Int)
}
