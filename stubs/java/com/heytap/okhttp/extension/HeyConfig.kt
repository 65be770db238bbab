// Stand-in for com.heytap.okhttp.extension.HeyConfig of the maker's OkHttp extension (its OkHttp fork is not on
// Maven): the HTTP-DNS set-up of an OkHttpClient. `OkHttpClient.Builder.config(heyConfig)` makes the client look
// host names up at the HTTP-DNS server of the chosen environment (ServerConstants), the way DnsCombineLogic asks it:
// GET {host}/v2/getDnsSetAndIp?dn=..&region=..&set=..&refreshSet=.. answers a dn-unit-set line, then one line an
// ip ("ip" or "ip,ttl,weight,..."). Answers are kept for their ttl; a host the server can't answer for is looked
// up by the system.
package com.heytap.okhttp.extension

import android.content.Context
import android.util.Log
import com.heytap.common.LogLevel
import com.heytap.httpdns.env.ApiEnv
import com.heytap.httpdns.serverHost.ServerConstants
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class HeyConfig private constructor(val context: Context, val env: ApiEnv, val logLevel: LogLevel, val region: String) {

    class Builder {
        private var env = ApiEnv.RELEASE
        private var logLevel = LogLevel.LEVEL_NONE

        fun setEnv(env: ApiEnv) = apply { this.env = env }
        fun setLogLevel(level: LogLevel) = apply { this.logLevel = level }
        fun build(context: Context) =
            HeyConfig(context.applicationContext ?: context, env, logLevel, java.util.Locale.getDefault().country.ifEmpty { "IN" })
    }

    private class Entry(val ips: List<InetAddress>, val expireAt: Long)

    private val cache = ConcurrentHashMap<String, Entry>()
    private val client by lazy {
        OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(5, TimeUnit.SECONDS).build()
    }

    /** The lookup that `config` installs. */
    val dns: Dns = object : Dns {
        override fun lookup(hostname: String): List<InetAddress> =
            httpDnsLookup(hostname).takeIf { it.isNotEmpty() } ?: Dns.SYSTEM.lookup(hostname)
    }

    fun httpDnsLookup(host: String): List<InetAddress> {
        cache[host]?.takeIf { it.expireAt > System.currentTimeMillis() }?.let { return it.ips }
        val server = ServerConstants.httpDnsHost(env, region)
        val url = (server + ServerConstants.HttpDnsPath.GET_SET_AND_IP).toHttpUrlOrNull()?.newBuilder()
            ?.addQueryParameter("dn", host)?.addQueryParameter("region", region)
            ?.addQueryParameter("set", "-1")?.addQueryParameter("refreshSet", "false")?.build()
        if (url == null || url.host == host) return emptyList()
        val request = Request.Builder().url(url).header("Package-Name", context.packageName).header("Connection", "Close").build()
        return try {
            client.newCall(request).execute().use { response ->
                val lines = response.body?.string()?.lines()?.filter { it.isNotBlank() }.orEmpty()
                if (!response.isSuccessful || lines.size < 2) {
                    log(Log.WARN, "no answer for $host: HTTP ${response.code}")
                    return emptyList()
                }
                var ttl = 3600L
                val ips = lines.drop(1).mapNotNull { line ->
                    val fields = line.trim().split(",")
                    if (fields.size >= 5) fields[1].toLongOrNull()?.let { ttl = minOf(ttl, it) }
                    fields[0].takeIf { it.isNotEmpty() }?.let { ip ->
                        runCatching { InetAddress.getByName(ip) }.getOrNull()?.let { InetAddress.getByAddress(host, it.address) }
                    }
                }
                if (ips.isNotEmpty()) cache[host] = Entry(ips, System.currentTimeMillis() + ttl * 1000)
                log(Log.DEBUG, "$host -> $ips (set ${lines[0]})")
                ips
            }
        } catch (e: Exception) {
            log(Log.WARN, "lookup of $host failed: $e")
            emptyList()
        }
    }

    private fun log(priority: Int, msg: String) {
        if (logLevel.ordinal <= LogLevel.LEVEL_ERROR.ordinal) Log.println(priority, "HeyConfig", msg)
    }
}

/** Makes the client look host names up through this HTTP-DNS set-up. */
fun OkHttpClient.Builder.config(config: HeyConfig): OkHttpClient.Builder = dns(config.dns)
