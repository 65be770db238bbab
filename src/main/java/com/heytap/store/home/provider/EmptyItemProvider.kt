/*
 * Placeholder provider that inflates empty_item_view and binds nothing, so any item mapped to view
 * type -1 shows only that fixed layout.
 */
package com.heytap.store.home.provider

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.home.R
import com.heytap.store.home.viewmodels.DataVModule

class EmptyItemProvider : AsyncBaseItemProvider<DataVModule>() {
    override fun convert(viewDataBinding: ViewDataBinding?, viewHolder: BaseViewHolder, data: DataVModule) {
    }

    /**
     * Enum ordinals start at 0, so -1 cannot collide with a ModuleType view type.
     */
    override val itemViewType: Int
        get() = -1

    override val layoutId: Int
        get() = R.layout.empty_item_view
}
