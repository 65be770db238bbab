/*
 * A lazily created single ServiceRouter forwards service lookups to LogisticsCenter.findProvider.
 * A null result means no provider is registered or creating it failed.
 */
package com.heytap.store.platform.htrouter.core.service

import com.heytap.store.platform.htrouter.core.LogisticsCenter

/**
 * Looks services up by their interface in the provider tables.
 */
class ServiceRouter private constructor() {

    fun <T> getService(service: Class<out T>): T? = LogisticsCenter.findProvider(service)

    companion object {
        private val router by lazy { ServiceRouter() }

        @JvmStatic
        fun getInstance(): ServiceRouter = router
    }
}
