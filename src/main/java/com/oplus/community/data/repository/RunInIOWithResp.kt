/*
 * Wraps proxy calls so that every failure comes back as Result.Error instead of being thrown, and
 * runs the block on Dispatchers.IO.
 */
package com.oplus.community.data.repository

import com.oplus.community.common.net.entity.Response
import com.oplus.community.common.net.error.ServerException
import com.oplus.community.common.net.error.UnauthorizedException
import com.oplus.community.common.result.Result
import com.oplus.community.common.utils.handle
import com.oplus.community.gateway.services.OrbitServiceProxy
import com.oplus.community.logger.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Calls the proxy on the IO dispatcher and turns its response into a Result: code 200 with data is
 * a success, any other code a ServerException with the server's code and message.
 */
internal suspend fun <D, P : OrbitServiceProxy> P.runInIOWithResp(block: suspend P.() -> Response<D>): Result<D> =
    withContext(Dispatchers.IO) {
        try {
            val response = block()
            // The ServerException thrown here is caught just below and skips the generic log,
            // because this line has already logged it.
            if (response.code != 200) {
                LogUtils.e("ResponseConverter", "Request error, code: ${response.code} message: ${response.errMsg}")
                throw ServerException(response.code, response.errMsg ?: "Server error")
            }
            // A 200 response with null data throws NullPointerException here, which ends up as
            // Result.Error.
            Result.Success(response.data!!)
        } catch (e: Exception) {
            if (e !is ServerException) {
                LogUtils.e("CallServer", null, e)
            }
            if (e is UnauthorizedException) {
                // Unauthorized failures go through handle() and are still returned as an error
                // afterwards.
                e.handle()
            }
            Result.Error(e)
        }
    }
