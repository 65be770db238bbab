/*
 * Supplies app id, version code, duid and device model to the offline package SDK. Each value is
 * read from the router's AppService on every access, falling back to an empty string or 0 when the
 * service is absent.
 */
package com.heytap.store.offlinepkg.impl

import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.web.iInterface.IOfflinePkgParamProvider

class ParamProviderImpl : IOfflinePkgParamProvider {

    private val appServiceLazy = lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    private fun getAppService(): AppService? {
        return appServiceLazy.value
    }

    override val appId: String
        get() = getAppService()?.getApplicationId() ?: ""

    override val appVersionCode: Int
        get() = getAppService()?.versionCode ?: 0

    override val duid: String
        get() = getAppService()?.duid ?: ""

    override val model: String
        get() = getAppService()?.getDevice() ?: ""
}
