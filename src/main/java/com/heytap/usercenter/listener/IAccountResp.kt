/*
 * Callback interface for account data: menu layout, then user info with order counts (either may
 * be null), and a final onFinally call.
 */
package com.heytap.usercenter.listener

import com.heytap.usercenter.data.AccountMenuResult
import com.heytap.usercenter.data.AccountOrderCountResponse
import com.heytap.usercenter.data.AccountResponse

interface IAccountResp {

    fun onFinally()

    fun onAccountLayoutData(data: AccountMenuResult)

    fun onUserInfoData(account: AccountResponse?, orders: List<AccountOrderCountResponse>?)

}
