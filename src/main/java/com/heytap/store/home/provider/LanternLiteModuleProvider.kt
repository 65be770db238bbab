/*
 * Binds the lantern module. The item's data is treated as a list of LanternModel and handed
 * straight to the LanternView held in the layout binding. It defines no per-bind state of its own.
 */
package com.heytap.store.home.provider

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.home.R
import com.heytap.store.home.component.lantern.LanternModel
import com.heytap.store.home.component.lantern.LanternView
import com.heytap.store.home.databinding.LanternLayoutBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.viewmodels.DataVModule

class LanternLiteModuleProvider : AsyncBaseItemProvider<DataVModule>() {

    override val itemViewType: Int = ModuleType.LANTERN_SITE_MODULE_V1.ordinal
    override val layoutId: Int = R.layout.lantern_layout

    override fun convert(viewDataBinding: ViewDataBinding?, viewHolder: BaseViewHolder, item: DataVModule) {
        // Unchecked cast. Data that is not an ArrayList throws ClassCastException here, before any
        // view is touched.
        val textData = item.data as ArrayList<LanternModel>
        val binding = viewDataBinding as? LanternLayoutBinding
        // If the binding is not a LanternLayoutBinding, the safe-call chain skips setData and the
        // view keeps its earlier content.
        binding?.lantern?.setData(textData)
    }



    /**
     * Only delegates to the base provider. It adds no behavior when the view is attached.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }
}
