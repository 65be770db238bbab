/*
 * Holds one Retrofit-created GlobalService, made once in init by the shared service creator, and
 * passes each call to it unchanged. Callers may also use service directly, as
 * DefaultGlobalRepository does for the settings call.
 */
package com.oplus.community.internal.datasource

import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.gateway.services.OrbitServiceProxy

class GlobalServiceProxy : OrbitServiceProxy {
    val service: GlobalService

    init {
        ServiceCreatorHelper.serviceCreator.createService(GlobalService::class.java)
            .also { service = it }
    }


    suspend fun getGlobalSetting(): Response<GlobalSettingInfo> {
        return service.getGlobalSetting()
    }

    suspend fun mine(): Response<UserInfo> {
        return service.mine()
    }
}
