/*
 * Supplies the trade-in row to a multi-type list adapter, matched by the TRADE_IN_MODULE ordinal.
 * Its view is built in code, so layoutId stays 0. convert passes the same
 * tradeInAndBindDeviceModuleResponse field that the device-info row uses, but into an
 * ItemTradeInView.
 */
package com.heytap.usercenter.adpter

import android.view.ViewGroup
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.heytap.usercenter.data.enetity.AccountListEntity
import com.heytap.usercenter.view.ItemTradeInView

class TradeInProvider : BaseItemProvider<AccountListEntity>() {
    override val itemViewType: Int by lazy {
        AccountListEntity.ModuleType.TRADE_IN_MODULE.ordinal
    }
    override val layoutId: Int = 0
    override fun convert(helper: BaseViewHolder, item: AccountListEntity) {
        (helper.itemView as? ItemTradeInView)?.setData(item.tradeInAndBindDeviceModuleResponse)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(ItemTradeInView(context))
    }


}
