/*
 * Each call looks up both services through the router and builds a config from the app's id and
 * URL. It then initialises the SDK and asks for the token asynchronously.
 */
package com.heytap.store.util

import android.content.Context
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.riskcontrol.IRiskControlService
import com.heytap.store.platform.riskcontrol.OptionConfig
import com.heytap.store.platform.riskcontrol.StoreRiskConfig
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.heytap.store.platform.riskcontrol.impl.common.SERVICE_PATH

/**
 * The device fingerprint (risk token) through the risk-control router service: the SDK is set up
 * from the app's NTESCS id and url on first use, with [cacheTime] seconds of token cache.
 */
class IRiskControlUtil {

    fun deviceFingerPrint(context: Context, cacheTime: Int, callBack: StoreRiskTokenCallBack) {
        val service = HTAliasRouter.getInstance().navigation(SERVICE_PATH) as? IRiskControlService
        val appService = HTAliasRouter.getInstance().getService(AppService::class.java)
        // If either lookup fails, or if initSdk below returns false, the callback gets
        // onResultFail(1001) at once and no token is requested.
        if (service == null || appService == null) {
            callBack.onResultFail(1001)
            return
        }
        // The result of getNTESCSData destructures into the app id and the URL.
        val (appId, url) = appService.getNTESCSData()
        val config = StoreRiskConfig(appId).apply {
            optionConfig = OptionConfig(url).apply { this.cacheTime = cacheTime }
        }
        if (!service.initSdk(context.applicationContext, config)) {
            callBack.onResultFail(1001)
            return
        }
        service.getTokenAsync(callBack)
    }
}
