/*
 * Supplies the device-info row to a multi-type list adapter, matched by the DEVICE_INFO_MODULE
 * ordinal. layoutId is 0 because onCreateViewHolder builds an ItemTradeInAndBindDeviceView in code
 * instead of inflating a layout. convert hands the item's module response to that view and skips
 * any item view of another type.
 */
package com.heytap.usercenter.adpter

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.usercenter.data.enetity.AccountListEntity
import com.heytap.usercenter.view.ItemTradeInAndBindDeviceView

class TradeInAndBindDeviceProvider : BaseItemProvider<AccountListEntity>() {
    override val itemViewType: Int by lazy {
        AccountListEntity.ModuleType.DEVICE_INFO_MODULE.ordinal
    }
    override val layoutId: Int = 0
    override fun convert(helper: BaseViewHolder, item: AccountListEntity) {
        (helper.itemView as? ItemTradeInAndBindDeviceView)?.setData(item.tradeInAndBindDeviceModuleResponse)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(ItemTradeInAndBindDeviceView(context))
    }


}
