package com.oplus.community.common.ui.umviewholder

import com.oplus.community.article.entity.AdapterItem

/**
 * Base for home list items: a fixed item kind plus data that can be replaced.
 */
open class HomeThreadsPageUiModel<T>(
    val homeUiModel: HomeItemUiType,
    var data: T
) : AdapterItem {
    /**
     * These overrides only pass through to AdapterItem's defaults.
     */
    override fun areContentsTheSame(item: AdapterItem): Boolean {
        return super.areContentsTheSame(item)
    }

    override fun areItemsTheSame(item: AdapterItem): Boolean {
        return super.areItemsTheSame(item)
    }

    override fun getItemViewType(): Int {
        return super.getItemViewType()
    }
}
