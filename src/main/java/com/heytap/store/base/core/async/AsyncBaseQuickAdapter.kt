/*
 * A single-layout BaseQuickAdapter that builds every default holder around an AsyncContainer and
 * defers convert until the container's content has been inflated. convert either forwards to the
 * binding-aware abstract overload or stores the holder and item in cachePairMap. The container's
 * callback binds the layout, calls onItemViewHolderCreated(View, Int) and replays the stored
 * convert. The View-based hook is also reached from the holder-level onItemViewHolderCreated when
 * the content is present by then.
 */
package com.heytap.store.base.core.async

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class AsyncBaseQuickAdapter<T>(@LayoutRes private val layoutId: Int, data: MutableList<T>? = null)
    : BaseQuickAdapter<T, BaseViewHolder>(layoutId, data) {

    /**
     * There is one entry per container, and the last convert made before inflation wins.
     */
    private val cachePairMap = HashMap<AsyncContainer, Pair<BaseViewHolder, T>>()

    open fun onItemViewHolderCreated(itemView: View, viewType: Int) {
    }

    abstract fun convert(viewDataBinding: ViewDataBinding?, viewHolder: BaseViewHolder, item: T)

    override fun convert(holder: BaseViewHolder, item: T) {
        val itemView = holder.itemView as? AsyncContainer
        // An item view that is not an AsyncContainer gives null here, and the call is dropped.
        if (itemView?.inflatedView == null) {
            itemView?.let { cachePairMap[it] = Pair(holder, item) }
        } else {
            itemView.inflatedView?.run {
                convert(DataBindingUtil.getBinding(this), holder, item)
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return onCreateDefViewHolder(parent, viewType, true)
    }

    protected fun onCreateDefViewHolder(
        parent: ViewGroup, viewType: Int,
        async: Boolean = true
    ): BaseViewHolder {
        val containerView = AsyncContainer(context) {
            it.inflatedView?.run {
                DataBindingUtil.bind<ViewDataBinding>(this)
                onItemViewHolderCreated(this, viewType)
            }
            val pair: Pair<BaseViewHolder, T>? = cachePairMap.remove(it)
            pair?.run {
                // This resolves to the two-argument convert, which now takes the branch with the
                // content present.
                convert(first, second)
            }
        }
        containerView.inflate(layoutId, async)
        // The holder gets the container as its item view, which is what convert and
        // onItemViewHolderCreated cast back to AsyncContainer.
        return super.createBaseViewHolder(containerView)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // The base adapter's own handling runs first, and only then does the View-based hook run
        // for content that is already inflated.
        super.onItemViewHolderCreated(viewHolder, viewType)
        val itemView = viewHolder.itemView as? AsyncContainer
        itemView?.inflatedView?.run {
            onItemViewHolderCreated(this, viewType)
        }
    }
}
