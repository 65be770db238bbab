/*
 * Passes the slideshow module's HomepageModuleResponse straight to the banner view. As a plain
 * BaseItemProvider, it attaches data binding itself when the holder is created and reads that
 * binding back from the item view in convert.
 */
package com.heytap.store.home.provider

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.store.home.R
import com.heytap.store.home.databinding.HomeBannerLayoutBinding
import com.heytap.store.home.enums.ModuleType
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.viewmodels.DataVModule

class HomeBannerModuleProvider : BaseItemProvider<DataVModule>() {
    override val layoutId: Int = R.layout.home_banner_layout
    override val itemViewType: Int = ModuleType.SLIDESHOW_IMAGE_MODULE_NEW.ordinal

    override fun convert(helper: BaseViewHolder, item: DataVModule) {
        val binding: HomeBannerLayoutBinding? = DataBindingUtil.getBinding(helper.itemView)
        val homepageModule = item.data as HomepageModuleResponse
        binding?.banner?.setData(homepageModule)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Must run before any convert; without it getBinding returns null and the banner is never
        // given data.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        super.onViewHolderCreated(viewHolder, viewType)
    }
}
