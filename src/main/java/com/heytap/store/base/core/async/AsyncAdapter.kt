/*
 * Creates RecyclerView item views as empty AsyncContainer shells whose layout may arrive after the
 * holder is bound, and defers binding until that content exists. onBindViewHolder either binds at
 * once through the binding-aware abstract overload or parks the holder and position in
 * cachePairMap. Once the container's content is there, its callback binds the layout with data
 * binding, reports it through onHolderCreated and replays any parked bind. Subclasses must use the
 * view from onAsyncCreateHolder as the holder's itemView for this deferral to apply.
 */
package com.heytap.store.base.core.async

import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class AsyncAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {
    /**
     * Keyed by container, so a second bind before the content arrives overwrites the first; only
     * the latest holder and position are replayed.
     */
    private val cachePairMap = HashMap<AsyncContainer, Pair<VH, Int>>()

    protected fun onAsyncCreateHolder(parent: ViewGroup, viewType: Int, layoutId: Int = 0): View {
        return onAsyncCreateHolder(parent, viewType, layoutId, true)
    }

    protected fun onAsyncCreateHolder(
        parent: ViewGroup, viewType: Int, layoutId: Int = 0,
        async: Boolean = true
    ): View {
        // bind runs before getBinding so that getBinding finds a binding attached to the inflated
        // root.
        val containerView = AsyncContainer(parent.context) {
            it.inflatedView?.run {
                DataBindingUtil.bind<ViewDataBinding>(this)
                onHolderCreated(DataBindingUtil.getBinding(this), viewType)
            }
            // Removing the entry means a parked bind is replayed only once and the map stops
            // holding the holder.
            val holderIntPair: Pair<VH, Int>? = cachePairMap.remove(it)
            holderIntPair?.run {
                onBindViewHolder(first, second)
            }
        }
        containerView.inflate(layoutId, async)
        return containerView
    }

    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        // An item view of another type gives null here, so the first branch runs, its let does
        // nothing and the bind is dropped.
        val itemView = viewHolder.itemView as? AsyncContainer
        if (itemView?.inflatedView == null) {
            itemView?.let { cachePairMap[it] = Pair(viewHolder, position) }
        } else {
            itemView.inflatedView?.run {
                onBindViewHolder(DataBindingUtil.getBinding(this), viewHolder, position)
            }
        }
    }

    abstract fun onHolderCreated(dataBinding: ViewDataBinding?, viewType: Int)

    abstract fun onBindViewHolder(binding: ViewDataBinding?, viewHolder: VH, position: Int)
}
