/*
 * Fetches translated strings from a server endpoint, keeps them in memory and stores them per
 * country code. A single shared instance holds a LocalStringTranslateResponse and a map from
 * origin text to translation. obsLoadString and obsLoadStringWithStoreView request the list on the
 * io scheduler. Each emitted list is processed on a background task, which rebuilds both maps,
 * overwrites matching fields of a fresh response object, sends "rx_event_multilingual_translation"
 * and writes the result under a key built from the current country code. Before any fetch, and
 * after a failed one, values come from that stored copy.
 */
package com.heytap.store.util.resoure

import android.annotation.SuppressLint

import androidx.annotation.StringRes

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.util.rx.dataProcessor
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.widget.resources.LanguageHelper
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.businessbase.helper.ConfigManagerDataHelper
import com.heytap.store.businessbase.response.LocalStringTranslateResponse
import com.heytap.store.config.BuildConfig
import com.heytap.store.http.api.service.LocalStringService
import com.heytap.store.http.response.LocalResponse
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.util.RegionHelper
import com.ixlalor.store.react.base.ReactNativeUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import io.rxjava.transformer.RxTransformer

import java.util.concurrent.ConcurrentHashMap

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class LocalStringUtil {
    /**
     * Null until a stored or fetched copy is loaded; background tasks write it and getLocalString
     * reads it, with no lock between them.
     */
    private var currentLocalString: LocalStringTranslateResponse? = null
    /**
     * Filled by processLocalStringData; between its clear and refill, lookups fall back to the
     * original text.
     */
    private val translateMap = ConcurrentHashMap<String, String>()

    companion object {
        // Built on the first call to get(), and init then reads the stored copy for the current
        // country code.
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocalStringUtil() }

        fun get(): LocalStringUtil {
            return instance
        }
    }

    init {
        // Lets the properties return stored values before any network call; it leaves the field
        // null if nothing is stored.
        loadCacheLocalString()
    }

    /**
     * Every grouped property returns the same whole object, not a part of it; all nine delegate to
     * getLocalString().
     */
    val country: LocalStringTranslateResponse
        get() = getLocalString()
    val dialog: LocalStringTranslateResponse
        get() = getLocalString()
    val find: LocalStringTranslateResponse
        get() = getLocalString()
    val general: LocalStringTranslateResponse
        get() = getLocalString()
    val main: LocalStringTranslateResponse
        get() = getLocalString()
    val me: LocalStringTranslateResponse
        get() = getLocalString()
    val share: LocalStringTranslateResponse
        get() = getLocalString()
    val support: LocalStringTranslateResponse
        get() = getLocalString()
    val videoNetwork: LocalStringTranslateResponse
        get() = getLocalString()

    /**
     * Retries the cache while nothing is loaded, and returns a fresh empty response rather than
     * null when nothing is cached, so grouped properties never need a null check.
     */
    // Callers read it both as getLocalString() and as a property.
    val localString: LocalStringTranslateResponse
        /**
         * The JvmName keeps this getter from clashing on the JVM with the no-argument
         * getLocalString() function, since both would otherwise compile to getLocalString().
         */
        @JvmName("localStringValue") get() = getLocalString()

    fun getLocalString(): LocalStringTranslateResponse {
        if (currentLocalString == null) {
            currentLocalString = getLocalStringFromCache()
        }
        return currentLocalString ?: LocalStringTranslateResponse()
    }

    fun getLocalString(content: String?, @StringRes defaultRes: Int): String {
        // Whitespace-only content also falls back, so "  " returns the app string for defaultRes.
        return if (content.isNullOrBlank()) {
            ResourcesHelper.getAppString(defaultRes)
        } else {
            content
        }
    }

    /**
     * 获取本地化字符串 - 使用ConcurrentHashMap查找
     * @param originalValue 原始字符串
     * @return 本地化字符串，如果找不到则返回原始字符串
     */
    fun getLocalString(originalValue: String?): String {
        // Both null and "" give "", never null.
        if (originalValue.isNullOrEmpty()) return ""

        // An origin whose server translation was null is stored as "", so the lookup returns ""
        // rather than the original.
        return translateMap.getOrDefault(originalValue, originalValue)
    }

    private fun buildParameterBody(countryCode: String, storeViewCode: String, storeName: String): RequestBody {
        val params = mutableMapOf<String, Any?>()
        params["countryCode"] = countryCode
        params["storeViewCode"] = storeViewCode
        // storeCode is sent with the same value as storeViewCode.
        params["storeCode"] = storeViewCode
        params["storeName"] = storeName
        params["lang"] = LanguageHelper.currentLocale.language ?: ""
        params["deviceType"] = BuildConfig.DEVICE_TYPE.toString()
        params["version"] = BuildConfig.VERSION_CODE
        params["appVersion"] = BuildConfig.VERSION_NAME
        params["packageName"] = DeviceUtils.appPackageName
        params["configModule"] = BuildConfig.CONFIG_MODULE
        // The map is serialized to JSON and sent as the request body with no media type set.
        return Gsons.toJson(params).toRequestBody()
    }

    private fun getLocalStringFromCache(): LocalStringTranslateResponse? {
        val currentCountryCode = RegionHelper.get().currentCountryCode
        // The key includes the country code, so changing region reads a different stored copy; the
        // result is null when nothing is stored for that key.
        return EasyDataStore.getObject("localTransString_$currentCountryCode", LocalStringTranslateResponse::class.java)
    }

    private fun getParameter(): RequestBody {
        val regionHelper = RegionHelper.get()
        val currentCountryCode = regionHelper.currentCountryCode
        val currentStoreViewCode = regionHelper.currentStoreViewCode
        val currentStoreName = regionHelper.currentStoreName
        return buildParameterBody(currentCountryCode, currentStoreViewCode, currentStoreName)
    }

    private fun getParameterWithStoreView(storeViewCode: String, countryCode: String): RequestBody {
        // This path sends an empty storeName.
        return buildParameterBody(countryCode, storeViewCode, "")
    }

    private fun isNeedLocalString(): Boolean {
        // Strings are fetched when appType is anything but 0 and the close switch is off.
        val isGlobal = (Dispatcher.get().appType != IDispatcher.INDIA)
        return isGlobal && !ConfigManagerDataHelper.closeLocalStringSwitch
    }

    /**
     * 加载并解析本地化字符串数据
     * 将数据填充到LocalStringTranslateResponse对象中，并更新translateMap
     * @param listLocalString 本地化字符串数据列表
     */
    private fun loadCurrentLocalString(listLocalString: List<LocalResponse>?) {
        // This work runs off the caller's thread, so subscribers can't assume that
        // currentLocalString or the maps are updated when onNext reaches them.
        doAsync {
            val localStringTranslateResponse = processLocalStringData(listLocalString)

            // 更新当前对象
            currentLocalString = localStringTranslateResponse

            // 通知翻译映射表已更新
            RxBus.get().sendEvent("rx_event_multilingual_translation", Any())

            // 持久化到缓存
            val currentCountryCode = RegionHelper.get().currentCountryCode
            // The country code is read when the task runs, not when the request was built.
            EasyDataStore.putObject("localTransString_$currentCountryCode", localStringTranslateResponse)
        }
    }

    /**
     * 处理本地化字符串数据
     * @param listLocalString 本地化数据列表
     * @return 处理后的LocalStringTranslateResponse对象
     */
    private fun processLocalStringData(listLocalString: List<LocalResponse>?): LocalStringTranslateResponse {
        // Starts from the class's default field values, and those defaults are what the loop below
        // compares against origin strings.
        val localStringTranslateResponse = LocalStringTranslateResponse()

        // 清空并重置翻译映射表
        ReactNativeUtils.translateMap.clear()
        translateMap.clear()

        // 构建翻译映射表
        listLocalString?.takeIf { it.isNotEmpty() }?.forEach { response ->
            response.originString?.let { originString ->
                val translateValue = response.translateString ?: ""
                // If an origin appears twice, the later entry wins.
                translateMap[originString] = translateValue
            }
        }

        // 填充LocalStringTranslateResponse对象 - 逐个处理本地化字段
        localStringTranslateResponse::class.java.declaredFields.forEach { field ->

            field.isAccessible = true

            try {

                // Entries that don't match the current field go into the ReactNative map, and this
                // repeats for each field. An exception only stops the remaining entries for that
                // one field.
                listLocalString?.forEach { localResponse ->
                    if (field[localStringTranslateResponse] == localResponse.originString) {
                        // 找到匹配的原始字符串，更新对应字段值
                        localResponse.translateString?.let { translateString ->
                            field[localStringTranslateResponse] = translateString
                        }
                    } else {
                        // 更新ReactNative的翻译映射
                        localResponse.originString?.let { originString ->
                            val translateValue = localResponse.translateString ?: ""
                            ReactNativeUtils.translateMap[originString] = translateValue
                        }
                    }
                }
            } catch (e: Exception) {
                // 记录异常日志
                e.printStackTrace()
            }
        }

        return localStringTranslateResponse
    }

    /**
     * 保存本地化字符串到缓存
     * @param localStringResponse 本地化字符串数据对象
     */
    private fun saveLocalStringToCache(localStringResponse: LocalStringTranslateResponse) {
        doAsync {
            val currentCountryCode = RegionHelper.get().currentCountryCode
            // Runs off the caller's thread, and the country code is read when the task runs.
            EasyDataStore.putObject("localTransString_$currentCountryCode", localStringResponse)
        }
    }

    fun isLocalStringCacheExist(): Boolean {
        // Returns true whenever fetching is off, because no stored copy is needed then.
        return if (isNeedLocalString()) getLocalStringFromCache() != null else true
    }

    fun loadCacheLocalString() {
        // If nothing is stored, the in-memory value is kept rather than cleared.
        getLocalStringFromCache()?.let {
            currentLocalString = it
        }
    }

    fun loadCurrentLocalStringSync(listLocalString: List<LocalResponse>?) {
        // Processing, the in-memory update and the event all happen on the caller's thread; only
        // the write to storage is asynchronous.
        val localStringTranslateResponse = processLocalStringData(listLocalString)
        currentLocalString = localStringTranslateResponse
        RxBus.get().sendEvent("rx_event_multilingual_translation", Any())
        saveLocalStringToCache(localStringTranslateResponse)
    }

    @SuppressLint("CheckResult")
    fun getLoadString() {
        // The returned subscription is discarded. The useful work happens in obsLoadString's
        // doOnNext, and errors are only printed.
        obsLoadString().compose(dataProcessor())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {

                }
                .doOnError {

                }
                .doFinally {

                }
                .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getLoadString"))
    }

    fun obsLoadString(): Observable<HttpMallResponse<MutableList<LocalResponse>>> {
        if (!isNeedLocalString()) {
            // When fetching is off, emits one canned response with null data and completes, with
            // no request and no change to the maps.
            return Observable.create<HttpMallResponse<MutableList<LocalResponse>>> { emitter ->
                emitter.onNext(HttpMallResponse<MutableList<LocalResponse>>(1, true, null, "", ""))
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())
        }
        return RetrofitManager.getApiService(LocalStringService::class.java)
            .getLocalString(getParameter())
            .subscribeOn(Schedulers.io())
            .compose(RxTransformer.errorLoggerProcessor())
            .doOnNext { response ->
                loadCurrentLocalString(response.data)
            }
            .doOnError {
                // On failure it reloads the stored copy for the current country, and keeps the
                // in-memory value if none exists.
                loadCacheLocalString()
            }
    }

    fun obsLoadStringWithStoreView(storeViewCode: String, countryCode: String): Observable<HttpMallResponse<MutableList<LocalResponse>>> {
        if (!isNeedLocalString()) {
            return Observable.create<HttpMallResponse<MutableList<LocalResponse>>> { emitter ->
                emitter.onNext(HttpMallResponse<MutableList<LocalResponse>>(1, true, null, "", ""))
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())
        }
        // Only the request body uses the given codes. The stored copy is still keyed by
        // RegionHelper's current country code, not by countryCode.
        return RetrofitManager.getApiService(LocalStringService::class.java)
            .getLocalString(getParameterWithStoreView(storeViewCode, countryCode))
            .subscribeOn(Schedulers.io())
            .compose(RxTransformer.errorLoggerProcessor())
            .doOnNext { response ->
                loadCurrentLocalString(response.data)
            }
            .doOnError {
                loadCacheLocalString()
            }
    }

    /**
     * 从ReactNative的翻译映射中获取翻译，找不到则返回原始字符串
     */
    fun getTranslateValue(originalValue: String?): String {
        if (originalValue.isNullOrEmpty()) return ""

        // Reads the ReactNative map, which holds the entries that failed to match at least one
        // field. It is filled separately from translateMap, so results can differ from
        // getLocalString(String).
        return ReactNativeUtils.translateMap.getOrDefault(originalValue, originalValue)
    }
}
