/*
 * Contract for loading the global settings and the current user's info, each returned as a Result
 * instead of a thrown error.
 */
package com.oplus.community.internal.datasource

import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.result.Result

interface GlobalRepository {

    suspend fun getGlobalSetting() : Result<GlobalSettingInfo>

    suspend fun mine(): Result<UserInfo>
}
