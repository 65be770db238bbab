/*
 * An OkHttp interceptor that checks each request's host against the gateway host and the hosts
 * that were added. Only on a match does it rebuild the request with the common headers from
 * OPRequestUtils. The host set can be filled while requests run, so it is a copy-on-write set.
 */
package com.oplus.community.common.net.interceptor

import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.net.util.OPRequestUtils
import java.util.concurrent.CopyOnWriteArraySet
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the community's common headers to requests for its own hosts: the gateway's host and the
 * hosts added with [addServerHost] (image hosts); other hosts get the request unchanged.
 */
class OPRequestHeaderInterceptor : Interceptor {

    private val serverHosts = CopyOnWriteArraySet<String>()

    fun addServerHost(host: String) {
        serverHosts.add(host)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Before BaseApp is initialized, or when the gateway URL doesn't parse, this is null; a
        // request host is never null, so only the added hosts can match.
        val gatewayHost = if (BaseApp.isInitialized) Config.getInstance().gatewayUrl.toHttpUrlOrNull()?.host else null
        val host = request.url.host
        if (host != gatewayHost && host !in serverHosts) {
            return chain.proceed(request)
        }
        val builder = request.newBuilder()
        // header replaces any value already present under the same name rather than adding a
        // second one.
        OPRequestUtils.getCommonHeaders().forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
