/*
 * Receives a risk token result: code, online-data flag and token, or a failure code.
 */
package com.heytap.store.platform.riskcontrol

interface StoreRiskTokenCallBack {
    fun onResultSuccess(code: Int, isOnlineData: Boolean, token: String)

    fun onResultFail(code: Int)
}
