/*
 * An item provider that wraps its layoutId in an AsyncContainer and hands that container to the
 * holder, so convert may run before the layout exists. An early convert parks the holder and item
 * per container. When the container's callback fires, it binds the layout with data binding and
 * calls the View-based onViewHolderCreated. It then replays the parked convert, which now reaches
 * the binding-aware abstract convert.
 */
package com.heytap.store.base.core.async

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *@description:异步创建Holder
 */
abstract class AsyncBaseItemProvider<T> : BaseItemProvider<T>() {

    /**
     * There is one entry per container, and the last convert before the content arrives wins.
     */
    private val cachePairMap = HashMap<AsyncContainer, Pair<BaseViewHolder, T>>()

    override fun convert(helper: BaseViewHolder, item: T) {
        val itemView = helper.itemView as? AsyncContainer
        // An item view that is not an AsyncContainer gives null here, and the item is never
        // converted.
        if (itemView?.inflatedView == null) {
            itemView?.let { cachePairMap[it] = Pair(helper, item) }
        } else {
            itemView.inflatedView?.run {
                convert(DataBindingUtil.getBinding(this), helper, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return onCreateViewHolder(parent, viewType, true)
    }

    open fun onViewHolderCreated(itemView: View, viewType: Int) {
    }

    abstract fun convert(viewDataBinding: ViewDataBinding?, viewHolder: BaseViewHolder, item: T)

    protected fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int,
        async: Boolean = true
    ): BaseViewHolder {
        val containerView = AsyncContainer(context) {
            it.inflatedView?.run {
                DataBindingUtil.bind<ViewDataBinding>(this)
                onViewHolderCreated(this, viewType)
            }
            val holderItemPair: Pair<BaseViewHolder, T>? = cachePairMap.remove(it)
            holderItemPair?.run {
                // This resolves to the two-argument override, which now finds inflatedView set and
                // forwards to the binding overload.
                convert(first, second)
            }
        }
        containerView.inflate(layoutId, async)
        // The holder wraps the container rather than the inflated layout, so itemView is always
        // the AsyncContainer that convert checks.
        return BaseViewHolder(containerView)
    }

    /**
     * This forwards only when the content already exists. Otherwise the container's callback makes
     * the View-based call after inflation.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val itemView = viewHolder.itemView as? AsyncContainer
        itemView?.inflatedView?.run {
            onViewHolderCreated(this, viewType)
        }
    }
}
