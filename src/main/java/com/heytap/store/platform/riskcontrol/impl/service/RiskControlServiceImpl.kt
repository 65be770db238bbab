/*
 * Exposes the risk controller as a routable IRiskControlService: the Route annotation registers
 * this class under SERVICE_PATH. Each method forwards to the shared StoreRiskController instance,
 * so state set through initSdk here is visible to every other user of that instance.
 */
package com.heytap.store.platform.riskcontrol.impl.service

import android.content.Context
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.heytap.store.platform.riskcontrol.IRiskControlService
import com.heytap.store.platform.riskcontrol.StoreRiskConfig
import com.heytap.store.platform.riskcontrol.StoreRiskTokenCallBack
import com.heytap.store.platform.riskcontrol.impl.StoreRiskController
import com.heytap.store.platform.riskcontrol.impl.common.SERVICE_PATH

@Route(path = SERVICE_PATH)
class RiskControlServiceImpl : IRiskControlService {

    /**
     * Does nothing; SDK setup happens only through initSdk.
     */
    override fun init(context: Context?) {
    }

    override fun initSdk(context: Context, config: StoreRiskConfig): Boolean {
        return StoreRiskController.instance.initSdk(context, config)
    }

    override fun getTokeSync(callBack: StoreRiskTokenCallBack) {
        StoreRiskController.instance.getTokeSync(callBack)
    }

    override fun getTokenAsync(callBack: StoreRiskTokenCallBack) {
        StoreRiskController.instance.getTokenAsync(callBack)
    }
}
