/*
 * Defines a DNS interceptor chain: each interceptor reads the request from its Chain and may call
 * proceed to delegate before returning a DnsResponse.
 */
package com.heytap.common.interceptor

import com.heytap.common.bean.DnsRequest
import com.heytap.common.bean.DnsResponse
import java.net.UnknownHostException

/**
 * For dispatching chain of request.
 */
interface ICommonInterceptor {
    interface Chain {
        fun request(): DnsRequest
        @Throws(UnknownHostException::class)
        fun proceed(source: DnsRequest): DnsResponse
    }

    @Throws(UnknownHostException::class)
    fun intercept(chain: Chain): DnsResponse
}
