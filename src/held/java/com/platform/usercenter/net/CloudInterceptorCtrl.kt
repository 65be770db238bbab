/*
 * Creates a version-check interceptor tied to the config manager's cloud config. Requests carry
 * the product version pair that the config reports. When a response reports a newer version for
 * the key in mProductId, the cloud config is told the new version and all config is updated.
 */
package com.platform.usercenter.net

import com.platform.usercenter.configcenter.UcConfigManager
import com.platform.usercenter.mctools.log.McLogUtil

class CloudInterceptorCtrl {
    private var mProductId = "mdp_291"
    private fun out(string: String) {
        McLogUtil.d("ConfigCenter", string)
    }

    fun interceptorCtrl(): CloudVersionCheckerInterceptor {
        return CloudVersionCheckerInterceptor({
            val result =
                mutableMapOf<String, String>()
            val productVersion =
                UcConfigManager.getInstance().cloudConfigCtrlWrapper?.cloudConfig?.productVersion()
            // If the version pair or its first element is null, the map stays empty and the header
            // value sent is an empty string.
            productVersion?.also {
                it.first?.also { first ->
                    result[first] = it.second.toString()
                }
            }
            out("push config request header: $result")
            result
        }, { key, newVersion ->
            if (key == mProductId) {
                UcConfigManager.getInstance().cloudConfigCtrlWrapper.cloudConfig.notifyProductUpdated(
                    newVersion
                )
                UcConfigManager.getInstance().updateAllConfig()
            }
        })
    }
}
