/*
 * Binds the home NPS survey card by telling the binding's nps view to show the home NPS type. The
 * item data is not read. A null binding, or one that is not an NpsLayoutBinding, leaves the view
 * untouched.
 */
package com.heytap.store.home.provider

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.home.R
import com.heytap.store.home.databinding.NpsLayoutBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.product.bean.NpsType

class HomeStoreNPSProvider : AsyncBaseItemProvider<DataVModule>() {
    override val itemViewType: Int = ModuleType.NPS_MODULE.ordinal
    override val layoutId: Int = R.layout.nps_layout

    override fun convert(viewDataBinding: ViewDataBinding?, viewHolder: BaseViewHolder, item: DataVModule) {
        if (viewDataBinding != null) {
            (viewDataBinding as? NpsLayoutBinding)?.let {
                it.npsView?.show(NpsType.HOME.type)
            }
        }
    }



}
