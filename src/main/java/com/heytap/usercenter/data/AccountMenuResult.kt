/*
 * Bundles the menu actions, support layout, VIP membership info and device module data into one
 * mutable result; any of the four parts may be null.
 */
package com.heytap.usercenter.data

import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.usercenter.data.support.SupportLayoutResponse

data class AccountMenuResult(
    var menu: List<ActionResponse>?,
    var support: SupportLayoutResponse?,
    var vipMemberShipInfoResponse: VipMemberShipInfoResponse?,
    var deviceModulesResponse: DeviceModulesResponse?
)
