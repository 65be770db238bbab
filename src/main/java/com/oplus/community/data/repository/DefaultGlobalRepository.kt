/*
 * Implements the global repository by sending each request through a GlobalServiceProxy from
 * OrbitServer and turning the server's Response envelope into a Result. Most calls go through
 * callServerOrNetworkError, which checks the code, unwraps data and maps failures to Result.Error.
 * Others use the proxy's runInIOWithResp instead. The message-count calls return the bare data
 * with no Result wrapper, and downloadFile makes a blocking Retrofit call on the caller's thread.
 */
package com.oplus.community.data.repository

import androidx.annotation.WorkerThread
import com.oplus.community.common.BaseApp
import com.oplus.community.common.entity.UserTaskDto
import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.net.error.CommunityNetException
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.common.repository.GlobalRepository
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.handle
import com.oplus.community.data.retrofit.GlobalService
import com.oplus.community.data.retrofit.GlobalServiceProxy
import com.oplus.community.data.retrofit.use
import com.oplus.community.gateway.OrbitServer
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.ResponseBody

@Singleton
class DefaultGlobalRepository @Inject constructor() : GlobalRepository {

    /**
     * Created once per singleton instance and shared by every request below.
     */
    private val globalService: GlobalServiceProxy = OrbitServer.use(GlobalService::class.java)

    override suspend fun logout(eid: String) = callServerOrNetworkError {
        globalService.logout { param("eid", eid) }
    }

    override suspend fun getGlobalSetting() = callServerOrNetworkError {
        globalService.service.getGlobalSetting()
    }

    override suspend fun getUserSettings(uid: Long) = callServerOrNetworkError {
        globalService.service.getUserSettings(uid)
    }

    override suspend fun getUserTaskList() = globalService.runInIOWithResp {
        getUserTaskList()
    }

    override suspend fun openPush(key: String, open: Boolean) = callServerOrNetworkError {
        globalService.openPush { param(key, open) }
    }

    override suspend fun getGlobalNotices() = globalService.runInIOWithResp {
        service.getGlobalNotices()
    }

    override suspend fun getUserCreditConfig() = globalService.runInIOWithResp {
        getUserCreditConfig()
    }

    override suspend fun reminderForCheckIn() = callServerOrNetworkError {
        globalService.service.reminderForCheckIn()
    }

    override suspend fun cancelReminderForCheckIn() = callServerOrNetworkError {
        globalService.service.cancelReminderForCheckIn()
    }

    /**
     * Unlike the Result-returning calls, this one does no code check, and a null data throws
     * straight to the caller.
     */
    override suspend fun getNewMessageCount() = globalService.getNewMessageCount().data!!

    override suspend fun getNewMessageCount(
        normalOffsetId: Long?,
        systemOffsetId: Long?,
        officialOffsetId: Long?
    ) = globalService.getNewMessageCount {
        // Each offset is sent only when non-null, so passing three nulls sends a request with none
        // of these parameters.
        normalOffsetId?.let { param("normalMessageOffset", it) }
        systemOffsetId?.let { param("systemMessageOffset", it) }
        officialOffsetId?.let { param("officialMessageOffset", it) }
    }.data!!

    override suspend fun setAcceptedRedCoinsTerms() = globalService.runInIOWithResp {
        setAcceptedRedCoinsTerms()
    }

    override suspend fun getLatestUserAgreement() = globalService.runInIOWithResp {
        service.getLatestUserAgreement()
    }

    override suspend fun agreeUserAgreement() = globalService.runInIOWithResp {
        agreeUserAgreement()
    }

    override suspend fun undoAgreeUserAgreement() = globalService.runInIOWithResp {
        undoAgreeUserAgreement()
    }

    override suspend fun agreeBasicUserAgreement() = globalService.runInIOWithResp {
        agreeBasicUserAgreement()
    }

    override suspend fun queryUserCountryCode(): Result<Boolean> = callServerOrNetworkError {
        globalService.queryUserCountryCode()
    }


    // download file with specify url.
    @WorkerThread
    override fun downloadFile(url: String): retrofit2.Response<ResponseBody> {
        // execute() blocks until the response arrives, which is why the method is marked
        // @WorkerThread. The caller receives the raw Retrofit response and owns its body.
        return globalService.service.downloadFile(url).execute()
    }
}

// Like runInIOWithResp, but an unknown host is reported as a network connection failure.
private inline fun <T> callServerOrNetworkError(block: () -> Response<T>): Result<T> = try {
    val response = block()
    // Any code other than 200 is an error. For example, code 500 with a null errMsg becomes
    // ServerException(500, "Server error"), which the catch below returns as Result.Error.
    if (response.code != 200) {
        LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
        throw ServerException(response.code, response.errMsg ?: "Server error")
    }
    // A 200 response with null data throws NullPointerException here, and that also ends as
    // Result.Error.
    val data = response.data!!
    Result.Success(data)
} catch (e: Exception) {
    // ServerException was already logged with its code and message above, so it is skipped here to
    // avoid logging it twice.
    if (e !is ServerException) {
        LogUtils.e("CallServer", null, e)
    }
    if (e is UnauthorizedException) {
        // The unauthorized case is passed to handle() but still falls through and is returned as
        // Result.Error.
        e.handle()
    }
    // Only an unknown host is replaced with a localized connection-failure message. Every other
    // exception is returned unchanged.
    if (e is UnknownHostException) {
        Result.Error(
            CommunityNetException(
                BaseApp.instance.getNormalString(R.string.error_network_connection_failed)
            )
        )
    } else {
        Result.Error(e)
    }
}
