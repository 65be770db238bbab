/*
 * Fetches three kinds of offline-package data over HTTP: a status document, a package-info
 * document and a package-config document. Each public method checks its URL, builds a request
 * through RequestHeaderHelper and enqueues it on one shared OkHttpClient through
 * FirebasePerfOkHttpClient, so results arrive later on OkHttp's callback thread, not the caller's.
 * Each private Callback reads the body as text, parses it with GsonUtils into its target type,
 * reports the outcome through OfflinePackReportUtil and passes the result to the caller's
 * interface. They signal failure differently: status calls onFail, package info calls
 * onSuccess(null), and config does not call its callback when the request fails.
 */
package com.heytap.store.web.viewmodel

import android.text.TextUtils

import androidx.lifecycle.ViewModel

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.heytap.store.web.config.OfflinePkgConfig
import com.heytap.store.web.entity.PackageConfig
import com.heytap.store.web.entity.PackageInfo
import com.heytap.store.web.entity.PackageStatus
import com.heytap.store.web.iInterface.IConfigCallback
import com.heytap.store.web.iInterface.IPackageInfoCallback
import com.heytap.store.web.iInterface.IPkgConfigCallback
import com.heytap.store.web.utils.GsonUtils
import com.heytap.store.web.utils.HttpUtil
import com.heytap.store.web.utils.OfflinePackReportUtil
import com.heytap.store.web.utils.OfflinePkgLogUtils
import com.heytap.store.web.utils.RequestHeaderHelper

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response

class OfflinePackageViewModel : ViewModel() {

    companion object {
        /**
         * A single client sits in the companion, so every instance of this ViewModel shares it and
         * its connection pool; it is built on first use, and Kotlin's default lazy initialisation
         * is synchronized.
         */
        private val httpClient by lazy {
            OkHttpClient.Builder()
                .build()
        }
    }

    fun getOfflineStatus(
        isFirstRequest: Boolean,
        config: OfflinePkgConfig?,
        callback: IConfigCallback?
    ) {
        // A null config and a null configUrl both become an empty string, so each takes the early
        // return below, and the callback is then never called.
        val configUrl = config?.configUrl ?: ""
        if (TextUtils.isEmpty(configUrl)) {
            OfflinePkgLogUtils.d("getOfflineStatus ConfigUrl is empty")
            OfflinePackReportUtil.offlineErrorStatus("getOfflineStatus", "ConfigUrl is empty")
            return
        }
        // isFirstRequest is not sent with the request; it rides along in the callback and is
        // stamped onto the parsed status.
        val switchRequest = RequestHeaderHelper().getCommonHeader(configUrl)
        FirebasePerfOkHttpClient.enqueue(
            httpClient.newCall(switchRequest),
            StatusResponseCallback(callback, isFirstRequest)
        )
    }

    fun getPackageInfo(url: String, callback: IPackageInfoCallback?) {
        // A URL that is not http or https returns at once without calling the callback.
        if (!HttpUtil.isHttpOrHttps(url)) {
            return
        }
        FirebasePerfOkHttpClient.enqueue(
            httpClient.newCall(RequestHeaderHelper().getCommonHeader(url)),
            PackageInfoResponseCallback(callback, url)
        )
    }

    fun getPkgConfig(url: String, callback: IPkgConfigCallback?) {
        if (!HttpUtil.isHttpOrHttps(url)) {
            return
        }
        FirebasePerfOkHttpClient.enqueue(
            httpClient.newCall(RequestHeaderHelper().getCommonHeader(url)),
            PkgConfigResponseCallback(callback)
        )
    }

    /**
     * Turns the status response into a PackageStatus, or into onFail on any transport, HTTP-code
     * or read error.
     */
    private class StatusResponseCallback(
        var callback: IConfigCallback?,
        var isFirstRequest: Boolean
    ) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            callback?.onFail()
            OfflinePkgLogUtils.d("switch response onFailure ${e.message}")
            OfflinePackReportUtil.offlineErrorStatus(
                "offlineStatus",
                "switch response onFailure ${e.message}"
            )
        }

        override fun onResponse(call: Call, response: Response) {
            // The body is never read on this path, so the response is closed here; on the success
            // path, closing the reader in the use block closes the body stream instead.
            if (!HttpUtil.isRequestSuccess(response.code)) {
                callback?.onFail()
                OfflinePackReportUtil.offlineErrorStatus(
                    "offlineStatus",
                    "switch response fail code = ${response.code}"
                )
                OfflinePkgLogUtils.d("switch response fail code = ${response.code}")
                response.close()
                return
            }
            // A missing body gives a null stream, and InputStreamReader then throws a
            // NullPointerException, which the catch below turns into onFail.
            val inputStream = response.body?.byteStream()
            try {
                val responseJson = BufferedReader(InputStreamReader(inputStream)).use {
                    it.readText()
                }
                // The result may be null, in which case the safe call on the next line skips the
                // flag and onSuccess receives null.
                val status = GsonUtils.fromJsonIgnoreException(
                    responseJson,
                    PackageStatus::class.java
                )
                status?.isFirstRequest = isFirstRequest
                callback?.onSuccess(status)
                OfflinePkgLogUtils.d("switch response success")
                OfflinePackReportUtil.offlineSuccessStatus(
                    "offlineStatus",
                    "switch response success"
                )
            } catch (e: Exception) {
                // The try also wraps callback.onSuccess, so an exception thrown by the caller's
                // own handler also ends in a call to onFail.
                callback?.onFail()
                OfflinePkgLogUtils.d("switch response exception ${e.message}")
                OfflinePackReportUtil.offlineErrorStatus(
                    "offlineStatus",
                    "switch response exception ${e.message}"
                )
            }
        }
    }

    /**
     * Every failure path here calls onSuccess(null), so callers must treat a null PackageInfo as
     * the failure signal.
     */
    private class PackageInfoResponseCallback(var callback: IPackageInfoCallback?, var url: String) :
        Callback {
        override fun onFailure(call: Call, e: IOException) {
            OfflinePackReportUtil.offlineErrorStatus(
                "offlineStatus",
                "get packageInfo response onFailure ${e.message}"
            )
            callback?.onSuccess(null)
        }

        override fun onResponse(call: Call, response: Response) {
            if (!HttpUtil.isRequestSuccess(response.code)) {
                OfflinePackReportUtil.offlineErrorStatus(
                    "offlineStatus",
                    "get packageInfo response fail code = ${response.code}"
                )
                callback?.onSuccess(null)
                response.close()
                return
            }
            val inputStream = response.body?.byteStream()
            try {
                var responseJson = ""
                BufferedReader(InputStreamReader(inputStream)).use {
                    responseJson = it.readText()
                }
                // An empty body gets its own report, so for a body of "" the report reads "empty"
                // rather than "parse failed".
                if (responseJson.isEmpty()) {
                    OfflinePackReportUtil.offlineErrorStatus(
                        "offlineStatus",
                        "get packageInfo response empty"
                    )
                    callback?.onSuccess(null)
                    return
                }
                val packageInfo = GsonUtils.fromJsonIgnoreException(
                    responseJson,
                    PackageInfo::class.java
                )
                if (packageInfo == null) {
                    OfflinePackReportUtil.offlineErrorStatus(
                        "offlineStatus",
                        "get packageInfo parse failed"
                    )
                    callback?.onSuccess(null)
                    return
                }
                // The domain is taken from the request URL through HttpUtil.getSchemeAndHost, not
                // from the JSON, and replaces whatever the parse left in that field.
                packageInfo.domain = HttpUtil.getSchemeAndHost(url)
                callback?.onSuccess(packageInfo)
                OfflinePackReportUtil.offlineSuccessStatus(
                    "offlineStatus",
                    "get packageInfo response success"
                )
            } catch (e: Exception) {
                OfflinePackReportUtil.offlineErrorStatus(
                    "offlineStatus",
                    "get packageInfo response exception ${e.message}"
                )
                // An exception thrown inside the caller's onSuccess at the success line is also
                // caught here, and the callback then receives a second onSuccess call, this time
                // with null.
                callback?.onSuccess(null)
            }
        }
    }

    /**
     * Unlike the other two callbacks, this one leaves IPkgConfigCallback uncalled on a transport
     * error, a bad status code or an exception, so the caller gets no signal in those cases.
     */
    private class PkgConfigResponseCallback(var callback: IPkgConfigCallback?) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            OfflinePkgLogUtils.d("getPkgConfig response onFailure ${e.message}")
            OfflinePackReportUtil.offlineErrorStatus(
                "offlineStatus",
                "getPkgConfig response onFailure ${e.message}"
            )
        }

        override fun onResponse(call: Call, response: Response) {
            // Only the report and the log record a bad status code here; the response is closed
            // because its body is never read.
            if (!HttpUtil.isRequestSuccess(response.code)) {
                OfflinePackReportUtil.offlineErrorStatus(
                    "offlineStatus",
                    "getPkgConfig response onFailure code = ${response.code}"
                )
                OfflinePkgLogUtils.d("getPkgConfig response onFailure code = ${response.code}")
                response.close()
                return
            }
            val inputStream = response.body?.byteStream()
            try {
                val responseJson = BufferedReader(InputStreamReader(inputStream)).use {
                    it.readText()
                }
                val status = GsonUtils.fromJsonIgnoreException(
                    responseJson,
                    PackageConfig::class.java
                )
                // A null parse result still reaches the caller as onSuccess(null), and the report
                // below still counts it as a success.
                callback?.onSuccess(status)
                OfflinePkgLogUtils.d("getPkgConfig response success")
                OfflinePackReportUtil.offlineSuccessStatus(
                    "offlineStatus",
                    "getPkgConfig response success"
                )
            } catch (e: Exception) {
                OfflinePkgLogUtils.d("getPkgConfig response onFailure ${e.message}")
                OfflinePackReportUtil.offlineErrorStatus(
                    "offlineStatus",
                    "getPkgConfig response onFailure ${e.message}"
                )
            }
        }
    }
}
