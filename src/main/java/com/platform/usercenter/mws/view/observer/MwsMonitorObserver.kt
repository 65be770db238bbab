/*
 * Watches the lifecycle of an MwsWebExtFragment to time page loads and how long the page stays
 * open, builds string maps of metrics, and uploads them through ARouter-resolved providers. The
 * constructor registers the observer on the fragment, and onCreate stamps the start of the stay
 * time. onPageFinish sends a load-time record only when the finished URL equals the WebView's
 * current URL. onPreDestroy sends a monitor record and then drops the fragment reference, after
 * which both collectors return null. Uploads pass a sampling check whose rate comes from cloud
 * config, and failures are caught and logged at debug level.
 */
package com.platform.usercenter.mws.view.observer

import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.torlevex.usercenter.api.provider.ICommonExtProvider
import com.torlevex.usercenter.api.provider.IPublicServiceProvider
import com.platform.usercenter.mctools.algorithm.SampleHelper
import com.platform.usercenter.mctools.datastructure.StringUtil
import com.platform.usercenter.mctools.device.McDeviceInfoUtil
import com.platform.usercenter.mctools.log.McLogUtil
import com.platform.usercenter.mws.util.gray.UwsGrayHelper
import com.platform.usercenter.mws.view.MwsWebExtFragment
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * WebView监控
 */
class MwsMonitorObserver(fragment: MwsWebExtFragment?) : MwsBaseObserver() {

    /**
     * Cleared in onPreDestroy; the collectors and getUrlString treat null as nothing to report.
     */
    private var mFragment: MwsWebExtFragment? = null

    /**
     * Monotonic nanoTime stamp set in onCreate, used only as the start of page_stay_time.
     */
    private var mCreateTime: Long = 0


    companion object {
        private const val TAG = "UwsMonitorObserver"
        /**
         * Fallback rate when the cloud config is empty or has no "webview" key.
         */
        private const val DEFAULT_SAMPLE_RATE = 1.0
        private const val LOG_TAG_TAG = "tech"
        private const val LOG_EVENT_ID_MONITOR = "monitor"
    }

    init {
        mFragment = fragment
        // Inside run the fragment is the receiver, so this@MwsMonitorObserver is needed to
        // register the observer rather than the fragment.
        mFragment?.run { addLifecycleObserver(this@MwsMonitorObserver) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        mCreateTime = System.nanoTime()
    }

    fun onPageFinish(url: String) {
        // The comparison is exact, so a finish event for a URL other than the WebView's current
        // one sends no record.
        if (getUrlString() == url) {
            val dataMap = collectLoadData(url)
            dataMap?.run { uploadData(dataMap) }
        }
    }

    fun onPreDestroy() {
        val dataMap = collectMonitorData()
        // Data is collected before the reference is cleared because the collectors return null
        // once mFragment is null; a second call uploads nothing.
        mFragment = null
        dataMap?.run { uploadData(dataMap) }
    }

    private fun collectLoadData(url: String): MutableMap<String, String>? {
        val fragment = mFragment ?: return null
        return mutableMapOf<String, String>().also { map ->
            map["business"] = "h5_time_consume"
            map["url_path"] = url
            val webViewUrl = fragment.mWebView.url!!
            map["url_current_path"] = webViewUrl
            map["net_type"] = McDeviceInfoUtil.getNetworkName(fragment.context?.applicationContext)
            map["operate_id"] = ""
            val timeMs =
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - fragment.pageStartTime)
            map["time_ms"] = timeMs.toString()
            // Buckets by whole seconds, capped at 5: 2300 ms gives "2", 4999 gives "4", and 7000
            // gives "5".
            map["time_rank"] = if (timeMs >= 5000) "5" else "${timeMs / 1000}"
            map["pid"] = fragment::class.java.simpleName
        }
    }

    private fun collectMonitorData(): MutableMap<String, String>? {
        val fragment = mFragment ?: return null
        fragment.mWebView ?: return null
        return mutableMapOf<String, String>().also { map ->
            map["business"] = "webview_monitor"
            val isNull = fragment.mWebView == null
            map["webview_is_null"] = if (isNull) "1" else "0"
            val url = getUrlString()
            // The URL counts as gray when UwsGrayHelper maps it to a different string.
            val isGrayUrl = UwsGrayHelper.getGrayUrl(url) != url
            map["url_path"] = url
            map["gray"] = if (isGrayUrl) "1" else "0"
            val timeMs =
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - mCreateTime)
            map["page_stay_time"] = timeMs.toString()
            map["fragment_path"] = fragment::class.java.simpleName
            // "true" when the fragment recorded a page start, meaning its pageStartTime is
            // positive.
            map["page_start"] = (fragment.pageStartTime > 0).toString()
        }
    }

    private fun getUrlString(): String {
        // Returns "" when the fragment, its WebView or the WebView's URL is null.
        val url: String = if (mFragment?.mWebView != null && mFragment!!.mWebView.url != null) {
            mFragment!!.mWebView.url!!
        } else {
            ""
        }

        return url
    }

    private fun uploadData(dataMap: MutableMap<String, String>) {
        try {
            val publicServiceProvider =
                ARouter.getInstance().build("/PublicService/provider")
                    .navigation() as IPublicServiceProvider
            val cloudConfig = publicServiceProvider.getCloudConfig("monitorSample")
            // 判断是否命中采样
            val sampleRate: Double = getSampleRateByConfig(cloudConfig)
            // A record that misses sampling is dropped. Errors from routing, the provider cast or
            // malformed config JSON fall into the catch below.
            if (!SampleHelper.isSampled(sampleRate)) {
                return
            }
            uploadDataInner(dataMap)
        } catch (throwable: Throwable) {
            McLogUtil.d(TAG, throwable.message)
        }
    }

    private fun getSampleRateByConfig(sampleString: String?): Double {

        if (StringUtil.isEmpty(sampleString)) {
            return DEFAULT_SAMPLE_RATE
        }

        // Non-empty text that is not a JSON object throws here, and uploadData catches it,
        // dropping the record. For example, {"webview":0.1} gives 0.1 and {} gives 1.0.
        val jsonObject = JSONObject(sampleString)

        return jsonObject.optDouble("webview", DEFAULT_SAMPLE_RATE)
    }


    private fun uploadDataInner(dataMap: MutableMap<String, String>) {
        try {
            // These fields are written into the caller's map in place and overwrite any entries
            // with the same keys.
            dataMap["log_tag"] = LOG_TAG_TAG
            dataMap["event_id"] = LOG_EVENT_ID_MONITOR
            dataMap["type"] = "mws"
            dataMap["obus_id"] = "127900"
            val o =
                ARouter.getInstance().build("/CommonBusiness/CommonExtProvider").navigation()
            // An object of any other type is silently ignored instead of failing a cast.
            val provider = if (o is ICommonExtProvider) o else null
            provider?.run { provider.uploadTechnology(dataMap) }
        } catch (e: Throwable) {
            McLogUtil.d(TAG, e.message)
        }
    }
}
