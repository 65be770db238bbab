/*
 * Produces signature headers for outgoing HTTP requests by lazily creating one shared SecKitClient
 * and letting V2Signer call its macSign on the request data. Either signing overload triggers init
 * on first use, and init uses a volatile flag with double-checked locking so only one thread
 * builds the client. Any exception while signing is logged, reported and turned into an empty
 * header map.
 */
package com.heytap.usercenter.helper

import android.content.Context
import com.heytap.omas.omkms.api.SecKitClient
import com.heytap.omas.omkms.data.InitParamSpec
import com.heytap.store.base.core.datareport.helper.ReportSDKHelper
import com.heytap.store.platform.tools.LogUtils
import com.oppo.osec.signer.auth.HttpSignData
import com.oppo.osec.signer.auth.V2Signer

/**
 *
 * Description: SecKit风控SDK
 *
 */
object SecKitHelper {
    // 风控sdk客户端
    private var seckitClient: SecKitClient? = null

    /**
     * 初始化状态，防止在初始化过程中在进行初始化
     */
    @Volatile
    private var isInitializing = false

    // 生产环境配置
    private val prodConfig = SecKitConfig(
        wbId = "YOUR_WB_ID",
        accessCode = "YOUR_ACCESS_CODE",
        wbCode = "YOUR_WB_KEY_ID"
    )

    /**
     * Groups the three credential strings that init encodes as UTF-8 bytes into the InitParamSpec.
     */
    private data class SecKitConfig(
        val wbId: String,
        val accessCode: String,
        val wbCode: String
    )

    /**
     * 获取风控sdk签名参数
     * @param context 上下文环境
     * @param httpMethod 请求方式
     * @param url 请求url，包含查询参数
     * @param headers 参与签名的请求头
     * @return 安全头参数
     */
    fun getSecKitCommonSignHeaders(
        context: Context,
        httpMethod: String,
        url: String,
        headers: Map<String, String> = emptyMap(),
        body: String = "",
    ): HashMap<String, String> {
        return try {
            // A call arriving while another thread is initializing returns from init at once, so
            // seckitClient can still be null below and the lambda's safe call then hands null to
            // the signer.
            if (seckitClient == null) {
                init(context)
            }
            val httpSignData = HttpSignData().apply {
                this.httpMethod = httpMethod
                this.url = url
                // Copies the caller's headers into a new mutable HashMap instead of sharing the
                // passed map.
                this.headers = HashMap(headers)
                this.body = body
            }
            // The elvis operator turns a null result from the signer into an empty map, so callers
            // never receive null.
            V2Signer().getCommonSignHeaders(httpSignData) { data -> seckitClient?.macSign(context, data) } ?: HashMap()
        } catch (e: Exception) {
            LogUtils.e("SecKitHelper: $e")
            // The report carries an empty first argument and the exception message, which may
            // itself be null.
            ReportSDKHelper.reportRiskControlInitError("", errorMsg = e.message)
            HashMap()
        }
    }

    /**
     * Signs a request whose JSON body takes part in the signature, with no extra headers.
     */
    fun getSecKitCommonSignHeaders(context: Context, httpMethod: String, url: String, body: String): HashMap<String, String> =
        getSecKitCommonSignHeaders(context, httpMethod, url, emptyMap(), body)

    /**
     * 风控sdk初始化
     */
    fun init(context: Context) {
        // Unsynchronized fast path; isInitializing is volatile, so other threads see an init in
        // progress and return instead of blocking.
        if (seckitClient != null || isInitializing) return // 快速检查避免不必要的同步
        synchronized(this) {
            // Checked again under the lock because another thread may have finished or started
            // init between the first check and acquiring the monitor.
            if (seckitClient != null || isInitializing) return
            isInitializing = true
            try {
                val spec = InitParamSpec
                    .newBuilder("YOUR_APP_ID".toByteArray(Charsets.UTF_8))
                    .setCountryCode("in")
                    .setWbId(prodConfig.wbId.toByteArray(Charsets.UTF_8))
                    .setAccessKey(prodConfig.accessCode.toByteArray(Charsets.UTF_8))
                    .setWbKeyId(prodConfig.wbCode.toByteArray(Charsets.UTF_8))
                    .setWbVersion(1)
                    .build()

                seckitClient = SecKitClient().apply {
                    init(context, spec)
                }
            } finally {
                // Reset in finally so that if building the spec or client init throws,
                // seckitClient stays null and a later call can retry.
                isInitializing = false
            }
        }
    }
}
