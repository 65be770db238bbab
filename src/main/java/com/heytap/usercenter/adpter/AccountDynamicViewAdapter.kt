/*
 * Drives the account page list: every AccountListEntity row is turned into a view type from its
 * moduleId string, and the library hands the row to the registered provider whose itemViewType
 * matches. The type numbers are ModuleType ordinals, so the mapping here and each provider's
 * itemViewType must name the same enum constant.
 */
package com.heytap.usercenter.adpter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.heytap.usercenter.data.enetity.AccountListEntity

class AccountDynamicViewAdapter(private val pageStartMills: Long) :
    BaseProviderMultiAdapter<AccountListEntity>() {
    /**
     * Review and all-orders providers are kept as public fields so callers can reach these same
     * registered instances later.
     */
    val reviewItemProvider = ReviewItemProvider(pageStartMills)

    val allOrdersProvider = AllOrdersProvider()

    init {
        addItemProvider(MenuItemProvider(pageStartMills))
        addItemProvider(DeviceBlankItemProvider())
        addItemProvider(TradeInAndBindDeviceProvider())
        addItemProvider(TradeInProvider())
        addItemProvider(EmptyItemProvider())
        addItemProvider(allOrdersProvider)
        addItemProvider(reviewItemProvider)
    }

    /**
     * For example, moduleId "ALL_ORDERS_MODULE" yields ALL_ORDERS_MODULE.ordinal, which
     * AllOrdersProvider claims; a null or unknown moduleId falls to -1, which EmptyItemProvider
     * claims and renders as an empty Space.
     */
    override fun getItemType(data: List<AccountListEntity>, position: Int): Int =
        when (data[position].moduleId) {
            "ACCOUNT_MENU_MODULE" -> {
                AccountListEntity.ModuleType.ACCOUNT_MENU_MODULE.ordinal
            }
            "ALL_ORDERS_MODULE" -> {
                AccountListEntity.ModuleType.ALL_ORDERS_MODULE.ordinal
            }
            "REVIEW_MODULE" -> {
                AccountListEntity.ModuleType.REVIEW_MODULE.ordinal
            }
            "DEVICE_INFO_MODULE" -> {
                AccountListEntity.ModuleType.DEVICE_INFO_MODULE.ordinal
            }
            "DEVICE_BLANK_MODULE" -> {
                AccountListEntity.ModuleType.DEVICE_BLANK_MODULE.ordinal
            }
            "TRADE_IN_MODULE" -> {
                AccountListEntity.ModuleType.TRADE_IN_MODULE.ordinal
            }
            else -> -1
        }
}
