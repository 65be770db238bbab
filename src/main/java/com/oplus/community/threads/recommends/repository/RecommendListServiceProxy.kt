/*
 * Holds the Retrofit service for recommend lists, created once when the proxy is constructed.
 */
package com.oplus.community.threads.recommends.repository

import com.oplus.community.common.net.helper.ServiceCreatorHelper
import com.oplus.community.gateway.services.OrbitServiceProxy

class RecommendListServiceProxy : OrbitServiceProxy {
    val service: RecommendListService =
        ServiceCreatorHelper.serviceCreator.createService(RecommendListService::class.java)
}
