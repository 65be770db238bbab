/*
 * initSdk takes a StoreRiskConfig and answers with a Boolean; both token calls, getTokeSync and
 * getTokenAsync, deliver through a StoreRiskTokenCallBack rather than a return value.
 */
package com.heytap.store.platform.riskcontrol

import android.content.Context
import com.heytap.store.platform.htrouter.facade.template.IProvider

/**
 * Risk-control service reached through the router (path
 * [com.heytap.store.platform.riskcontrol.impl.common.SERVICE_PATH]).
 */
interface IRiskControlService : IProvider {
    fun initSdk(context: Context, config: StoreRiskConfig): Boolean

    fun getTokeSync(callBack: StoreRiskTokenCallBack)

    fun getTokenAsync(callBack: StoreRiskTokenCallBack)
}
