/*
 * Turns the two GlobalService calls into Result values so callers never get a thrown exception.
 * Each method fetches through a GlobalServiceProxy and treats any body code other than 200 as a
 * ServerException. Every failure then goes through one catch that logs it, handles unauthorized
 * errors and rewords unknown-host errors.
 */
package com.oplus.community.internal.datasource

import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.net.entity.GlobalSettingInfo
import com.oplus.community.common.net.error.CommunityNetException
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.handle
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R
import java.net.UnknownHostException

class DefaultGlobalRepository : GlobalRepository {

    /**
     * One proxy, built with the repository and shared by both methods.
     */
    private val service = OrbitServer.use(GlobalService::class.java)

    override suspend fun getGlobalSetting(): Result<GlobalSettingInfo> {
        return try {
            val response = service.service.getGlobalSetting()
            // The HTTP call can succeed while the body reports a failure, so the body code is
            // checked; for example, code 401 with a null errMsg becomes ServerException(401,
            // "Server error").
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            // A 200 response with null data throws NullPointerException here, and the catch below
            // returns it as Result.Error.
            Result.Success(response.data!!)
        }catch (e : Exception){
            // A ServerException was already logged with its code just above, so only other
            // exceptions are logged here.
            if (e !is ServerException){
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            // A host that cannot be resolved is reported with a localized connection-failed
            // message instead of the raw exception; after handle(), an UnauthorizedException still
            // ends in Result.Error(e).
            if (e is UnknownHostException) {
                val msg = BaseApp.instance.getNormalString(R.string.error_network_connection_failed)
                Result.Error(CommunityNetException(msg))
            } else {
                Result.Error(e)
            }
        }
    }

    override suspend fun mine(): Result<UserInfo> {
        return try {
            // Same flow as getGlobalSetting, but it calls the proxy's mine() wrapper instead of
            // going through service.service.
            val response = service.mine()
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            Result.Success(response.data!!)
        }catch (e : Exception){
            if (e !is ServerException){
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                e.handle()
            }
            if (e is UnknownHostException) {
                val msg = BaseApp.instance.getNormalString(R.string.error_network_connection_failed)
                Result.Error(CommunityNetException(msg))
            } else {
                Result.Error(e)
            }
        }
    }

}
