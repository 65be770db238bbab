/*
 * Receives the outcome of an enqueued call in this order: onStart first, then onSuccess, or
 * onFailure followed by onFailure2, and finally onFinish. onCancel and onFailure2 have defaults
 * that only log.
 */
package com.oplus.community.common.net.error.adapter

import com.oplus.community.common.net.error.CommunityException
import com.oplus.community.logger.LogUtils
import retrofit2.Call
import retrofit2.Response

interface CommunityCallback<T> {
    fun onStart()

    fun onSuccess(response: Response<T>?)

    fun onFailure(response: Response<T>?, e: CommunityException)

    fun onCancel() {
        LogUtils.e(TAG, "onCancel")
    }

    fun onFinish()

    fun onFailure2(call: Call<T>, response: Response<T>?, e: CommunityException) {
        LogUtils.e(TAG, "status code = " + response?.code(), e)
    }
}
