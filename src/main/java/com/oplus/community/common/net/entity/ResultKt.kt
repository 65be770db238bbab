/*
 * Turns a server call that returns a Response into a success or error result. A code other than
 * 200 is logged and thrown as ServerException, and on success the payload is unwrapped with a
 * non-null assertion. In the catch, any exception other than ServerException is logged, and
 * UnauthorizedException gets its handle() call. UnknownHostException becomes a
 * CommunityNetException with a localized message in resultFrom(block) and asKotlinResult, but not
 * in the proxy variant. generateSpecialError parses a JSON string into SpecialErrorInfo and
 * returns null for empty or unparsable input.
 */
package com.oplus.community.common.net.entity

import com.oplus.community.common.BaseApp
import com.oplus.community.common.net.error.CommunityNetException
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.net.error.SpecialErrorInfo
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.GsonUtils
import com.oplus.community.common.utils.handle
import com.oplus.community.gateway.services.OrbitServiceProxy
import com.oplus.community.logger.LogUtils
import com.oplus.community.resources.R
import java.net.UnknownHostException

internal fun <T> resultFrom(block: () -> Response<T>): Result<T> {
    return try {
        val response = block()
        // Any code other than 200, such as 401 or 500, is thrown here so that the catch below
        // handles every failure in one place; a null errMsg becomes "Server error".
        if (response.code != 200) {
            LogUtils.e(
                "ResponseConverter",
                "Request error, code: ${response.code} message: ${response.errMsg}"
            )
            throw ServerException(
                response.code,
                response.errMsg ?: "Server error"
            )
        }
        // A 200 response with null data throws NullPointerException here, and the catch returns it
        // as an error result.
        Result.Success(response.data!!)
    }catch (e: Exception){
        // ServerException was already logged above, so it is skipped here to avoid a second log
        // line.
        if (e !is ServerException) {
            LogUtils.e("CallServer", null, e)
        }
        if (e is UnauthorizedException) {
            e.handle()
        }
        when(e){
            is UnknownHostException ->{
                Result.Error(
                    CommunityNetException(
                        BaseApp.getInstance()
                            .getNormalString(R.string.error_network_connection_failed)
                    )
                )
            }
            else -> Result.Error(e)
        }
    }
}

/**
 * Same flow, with the block run as an extension on proxy; UnknownHostException is returned as is
 * rather than replaced.
 */
internal fun <D,P : OrbitServiceProxy> resultFrom(proxy: P,block: P.() -> Response<D>): Result<D> {
    return try {
        val response = proxy.block()
        if (response.code != 200) {
            LogUtils.e(
                "ResponseConverter",
                "Request error, code: ${response.code} message: ${response.errMsg}"
            )
            throw ServerException(
                response.code,
                response.errMsg ?: "Server error"
            )
        }
        Result.Success(response.data!!)
    } catch (e: Exception) {
        if (e !is ServerException) {
            LogUtils.e("CallServer", null, e)
        }
        if (e is UnauthorizedException) {
            e.handle()
        }
        Result.Error(e)
    }
}

/**
 * Same mapping as the first resultFrom, but it produces the standard library Result.
 */
internal fun <T> asKotlinResult(block: () -> Response<T>): kotlin.Result<T> {
    return try {
        val response = block()
        if (response.code != 200) {
            LogUtils.e(
                "ResponseConverter",
                "Request error, code: ${response.code} message: ${response.errMsg}"
            )
            throw ServerException(
                response.code,
                response.errMsg ?: "Server error"
            )
        }
        kotlin.Result.success(response.data!!)
    } catch (e: Exception) {
        if (e !is ServerException) {
            LogUtils.e("CallServer", null, e)
        }
        if (e is UnauthorizedException) {
            e.handle()
        }
        when(e){
            is UnknownHostException ->{
                kotlin.Result.failure(
                    CommunityNetException(
                        BaseApp.getInstance()
                            .getNormalString(R.string.error_network_connection_failed)
                    )
                )
            }
            else -> kotlin.Result.failure(e)
        }
    }
}

internal fun generateSpecialError(error: String?): SpecialErrorInfo? {
    if (error.isNullOrEmpty()) return null
    return try {
        GsonUtils.fromJson(error, SpecialErrorInfo::class.java)
    } catch (e: Exception) {
        null
    }
}
