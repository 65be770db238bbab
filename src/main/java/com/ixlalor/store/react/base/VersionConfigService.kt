/*
 * Retrofit service that fetches the React Native version configuration. The @Url argument supplies
 * the path on each call, and the companion constants are the normal and developer configuration
 * paths.
 */
package com.ixlalor.store.react.base

import com.heytap.store.businessbase.helper.VersionConfigResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface VersionConfigService {
    /**
     * 版本配置请求
     */
    @GET
    fun getVersionConfig(@Url config: String): Observable<VersionConfigResponse>

    companion object {
        //版本配置地址
        const val RN_VERSION_CONFIG = "/json/oppo_rn_version_config.json"
        //开发者版本配置地址
        const val OPPO_RN_VERSION_CONFIG_DEVELOPER = "/json/oppo_rn_version_config_developer.json"
    }
}
