/*
 * Supplies a device id (duid) asynchronously and caches it once it is non-blank. getDuid returns a
 * cached value at once. Otherwise, on a background thread, it waits up to 3 seconds when an
 * AppService exists, then takes that service's duid. If that is blank, it falls back to StdIDSDK,
 * which is initialised once. The callback then receives the result, or "", on that background
 * thread.
 */
package com.heytap.store.util

import android.util.Log
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ContextGetterUtils
import com.oplus.stdid.sdk.StdIDSDK

object StidSdkUtil {
    private var isInit = false
    private val appService by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private var duid: String? = ""

    fun getDuid(callBack: (String) -> Unit) {
        if (!duid.isNullOrBlank()) {
            callBack.invoke(duid ?: "")
            return
        }
        doAsync {
            appService?.apply {
                var time = 0
                // The loop ends once duid is non-blank or after 30 sleeps of 100 ms.
                while (duid.isNullOrBlank() && time < 3 * 1000) {//最大等待3s
                    Thread.sleep(100)
                    time += 100
                }
            }
            val serviceDuid = appService?.duid ?: ""
            duid = serviceDuid

            if (serviceDuid.isNotBlank()) {
                Log.d("StidSdkUtil.getDuid---appService", duid ?: "")
            } else {
                // isInit makes StdIDSDK.init run only on the first fallback.
                if (!isInit) {
                    StdIDSDK.init(ContextGetterUtils.getApp())
                    isInit = true
                }

                if (StdIDSDK.isSupported()) {
                    duid = StdIDSDK.getDUID(ContextGetterUtils.getApp())
                }
            }
            callBack.invoke(duid ?: "")
        }
    }
}
