/*
 * Retrofit endpoints for the global settings and the logged-in user's info; because of the leading
 * slash, each path resolves from the host root of the base URL.
 */
package com.oplus.community.internal.datasource

import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.net.entity.Response
import retrofit2.http.GET

interface GlobalService {


    @GET("/operate/api/settings/v2/get")
    suspend fun getGlobalSetting(): Response<GlobalSettingInfo>

    @GET("/user/api/user/v2/loginInfo")
    suspend fun mine(): Response<UserInfo>

}
