/*
 * Declares the call type that the adapter returns in place of a plain Retrofit call, where execute
 * raises CommunityException on failure.
 */
package com.oplus.community.common.net.error.adapter

import com.oplus.community.common.net.error.CommunityException
import okhttp3.Request
import retrofit2.Response

interface CommunityCall<T> : Cloneable {
    fun isExecuted(): Boolean
    fun isCanceled(): Boolean

    @Throws(CommunityException::class)
    fun execute(): Response<T>

    fun enqueue(callback: CommunityCallback<T>)
    fun cancel()
    fun request(): Request
}
