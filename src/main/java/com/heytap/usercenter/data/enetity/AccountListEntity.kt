/*
 * Holds one row of the account list: moduleId tags the row, and the nullable menu, spacer or
 * trade-in fields carry its data.
 */
package com.heytap.usercenter.data.enetity

import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.usercenter.data.TradeInAndBindDeviceModuleResponse

/**
 * 如果新增模块需要在这里添加模块类型
 */
class AccountListEntity(
    var moduleId: String? = "",
    var menu: ActionResponse? = null,
    var deviceBlank: DeviceBlankEntity? = null,
    var tradeInAndBindDeviceModuleResponse: TradeInAndBindDeviceModuleResponse? = null
) {
    /**
     * The kinds of row that moduleId is meant to tell apart.
     */
    enum class ModuleType {
        ACCOUNT_MENU_MODULE,//账号信息
        DEVICE_INFO_MODULE,//绑定的设备信息
        TRADE_IN_MODULE,//以旧换新
        DEVICE_BLANK_MODULE,//白占位模块

        ALL_ORDERS_MODULE,//全部订单

        REVIEW_MODULE//评论数量
    }
}
