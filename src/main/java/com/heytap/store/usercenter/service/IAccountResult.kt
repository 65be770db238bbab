/*
 * Callback that receives untyped layout data, or account and order data together.
 */
package com.heytap.store.usercenter.service

interface IAccountResult {
    fun onAccountLayoutData(data: Any?)
    fun onUserInfoData(account: Any?, orders: Any?)
}
