/*
 * Sends a request to a DNS server through a chain of fallback hosts and returns the first parsed
 * result that the request's own check accepts. call takes its hosts from DnsServerHostGet in three
 * stages: weighted-random entries from the host list, then the last domain, then each retry IP
 * paired with that domain's scheme and host. For each attempt, requestAction builds the URL and
 * headers and sends the request through sendRequest. It then stores any returned TAP-GSLB-KEY in
 * DeviceResource and wraps either the reply or the exception in a ServerHostResponse.
 */
package com.heytap.httpdns.serverHost

import com.heytap.common.Logger
import com.heytap.common.iinterface.IApkInfo
import com.heytap.common.iinterface.IRequestHandler
import com.heytap.common.iinterface.IUrlParse
import com.heytap.common.net.UrlBuilder
import com.heytap.common.util.MathUtils
import com.heytap.httpdns.env.DeviceResource
import com.heytap.httpdns.env.EnvironmentVariant
import com.heytap.nearx.net.IRequest
import com.heytap.nearx.net.IResponse
import com.heytap.nearx.taphttp.core.HeyCenter
import com.heytap.trace.IAppTrace
import java.io.IOException

class DnsServerClient(
    val env: EnvironmentVariant,
    val logger: Logger?,
    val appTrace: IAppTrace?,
    private val hostContainer: DnsServerHostGet,
    private val deviceResource: DeviceResource
) {
    companion object {
        /**
         * Passed as all three values to setTimeOut for every attempt.
         */
        const val TIMT_OUT_MILL = 2000
        const val TAG = "DnsServerHost.Client"
    }

    private fun <RESULT> requestAction(
        reqHost: String,
        headerHost: String?,
        request: DnsServerRequest<RESULT>
    ): ServerHostResponse {
        val newBuilder = UrlBuilder.newBuilder(reqHost + request.path)
        for ((key, value) in request.param) {
            newBuilder.addParam(key, value)
        }
        val requestUrl = newBuilder.build()

        val reqBuilder = IRequest.Builder().url(requestUrl)

        // When reqHost is an IP, headerHost carries the domain name for the Host header; the
        // domain attempt passes null.
        headerHost?.let {
            reqBuilder.addHeader("Host", it)
        }

        reqBuilder.addHeader("Connection", "Close")
        reqBuilder.addHeader(
            ServerConstants.SecuritySign.SECURITY_HEADER_KEY,
            ServerConstants.SecuritySign.SECURITY_HEADER_VALUE
        )
        reqBuilder.addHeader("Package-Name", HeyCenter.getService(IApkInfo::class.java)!!.packageName())

        // Only one of the two headers is sent: the TAP-GSLB version for this host, or the key
        // saved from an earlier response.
        if (request.addTapGlsbHeader) {
            reqBuilder.addHeader("TAP-GSLB", deviceResource.tapGlsbVersion(reqHost))
        } else {
            reqBuilder.addHeader("TAP-GSLB-KEY", deviceResource.tapGslbKey())
        }

        // Request-specific headers are added after the defaults.
        for ((key, value) in request.header) {
            reqBuilder.addHeader(key, value)
        }
        reqBuilder.setTimeOut(TIMT_OUT_MILL, TIMT_OUT_MILL, TIMT_OUT_MILL)

        logger?.d(TAG, "request dns server: ${newBuilder.build()} ,header:${reqBuilder.getHeader()}, hostInHeader:$headerHost, fast:true")
        return try {
            val response = reqBuilder.build().sendRequest()
            // The key comes from the server's reply and is passed on even when the response or
            // header is null; later requests without addTapGlsbHeader send the saved key back.
            deviceResource.saveTapGslbKey(response?.getHeader()?.get("TAP-GSLB-KEY"))
            ServerHostResponse.checkResponseValid(
                tag = TAG,
                url = requestUrl,
                response = response,
                checkSign = request.checkSign,
                env = env,
                logger = logger
            )
        } catch (e: Exception) {
            // Any exception becomes a failed ServerHostResponse carrying its message, so call
            // moves on to the next host instead of throwing.
            logger?.d(TAG, "dns server failed $e")
            ServerHostResponse(null, false, null, e.toString())
        }
    }

    fun <RESULT> call(request: DnsServerRequest<RESULT>): RESULT? {
        //first try use ip
        val ipList = hostContainer.getHostListInner().toMutableList()
        if (ipList.isNotEmpty()) {
            while (ipList.size > 0) {
                val hostInfo = MathUtils.randomByWeight(ipList)!!
                // Each picked host is removed, so with three hosts there are at most three
                // attempts in this stage.
                ipList.remove(hostInfo)

                //if get ip failed will use domain
                val realHostInfo = hostContainer.createRealHost(hostInfo)
                // A null from createRealHost skips that host without a request.
                if (realHostInfo != null) {
                    val response = requestAction(realHostInfo.first, realHostInfo.second, request)
                    val result = request.parseAction?.invoke(response)
                    val checkResult = request.checkAction?.invoke(result)
                    // A result is returned only when checkAction yields true; a null checkAction
                    // makes every attempt fall through.
                    if (checkResult == true) return result
                }
            }
        }

        //try use last domain
        val domainUrl = hostContainer.getLastHostInner()
        // Keeps the latest parsed value from the domain or retry stages; results from the first
        // stage are not kept.
        var result: RESULT? = null
        if (domainUrl.isNotEmpty()) {
            logger?.d(TAG, "get $domainUrl ip info is null and retry use domain ")
            val response = requestAction(
                reqHost = domainUrl,
                headerHost = null,
                request = request
            )
            result = request.parseAction?.invoke(response)
            val checkResult = request.checkAction?.invoke(result)
            if (checkResult == true) return result
        }

        //finally try the retry ip list
        val buildInIpList = hostContainer.getRetryIpListInner()
        if (buildInIpList.isNotEmpty()) {
            buildInIpList.forEach { ip ->
                if (ip.isNullOrEmpty()) return@forEach
                // The domain URL is parsed for each IP; if there is no IUrlParse service or parse
                // returns null, that IP gets no request.
                val urlInfo = HeyCenter.getService(IUrlParse::class.java)?.parse(domainUrl)
                urlInfo?.let {
                    val url = "${it.scheme}://${ip}"
                    val response = requestAction(
                        reqHost = url,
                        headerHost = it.host,
                        request = request
                    )
                    result = request.parseAction?.invoke(response)
                    val checkResult = request.checkAction?.invoke(result)
                    if (checkResult == true) return result

                }
            }
        }
        // May be the last unchecked parse result, or null if neither later stage made a request.
        return result
    }

    @kotlin.jvm.Throws(IOException::class)
    fun IRequest.sendRequest(): IResponse? {
        val requestHandler =
            HeyCenter.getService(IRequestHandler::class.java) as IRequestHandler
        val appTrace = appTrace
        if (appTrace != null) {
            // The trace interceptor wraps doRequest; if it returns null, doRequest is called again
            // directly below.
            val response =
                appTrace.interceptor(this@sendRequest, "GET") { requestHandler.doRequest(this@sendRequest) }
            if (response != null) {
                return response
            }
        }

        return requestHandler.doRequest(this@sendRequest)
    }
}
