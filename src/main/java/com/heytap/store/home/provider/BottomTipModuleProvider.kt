/*
 * Shows the bottom tip line of the home list: the provider claims the BOTTOM_TIP view type,
 * inflates bottom_tip_layout, and on each bind copies a general local string from the routed
 * AppService into the content text.
 */
package com.heytap.store.home.provider

import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.base.core.async.AsyncBaseItemProvider
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.home.R
import com.heytap.store.home.databinding.BottomTipLayoutBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.viewmodels.DataVModule
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter

class BottomTipModuleProvider : AsyncBaseItemProvider<DataVModule>() {
    /**
     * Looked up once, on first use; if the router has no AppService, the text below falls back to
     * empty.
     */
    val appService: AppService? by lazy {
        HTAliasRouter.instance.getService(AppService::class.java)
    }

    override val itemViewType: Int = ModuleType.BOTTOM_TIP.ordinal
    override val layoutId: Int = R.layout.bottom_tip_layout

    override fun convert(
        viewDataBinding: ViewDataBinding?,
        viewHolder: BaseViewHolder,
        item: DataVModule
    ) {
        val binding = viewDataBinding as? BottomTipLayoutBinding
        binding?.content?.text = appService?.localStringUtilGeneral?.bottomLine ?: ""
    }

}
