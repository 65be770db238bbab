/*
 * Keeps one process-wide copy of the store's basic configuration. The copy is loaded from the
 * persisted store when the helper is first used, and replaced whenever a network fetch returns
 * data. obsBasicDataList is the only path that writes a fetched response, through
 * setBasicDataList, which updates both the persisted copy and the in-memory field;
 * getBasicDataList subscribes to it and discards the result. The tab name and URL getters read
 * through getBasicDataResponse and fall back to localized text or a RegionHelper-built URL when
 * the server values are blank.
 */
package com.heytap.store.helper

import android.annotation.SuppressLint
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.businessbase.bean.BasicDataResponse
import com.heytap.store.businessbase.bean.StoreViewCode
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.http.api.service.StoreService
import com.heytap.store.http.response.mall.HttpMallResponse
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.util.RegionHelper
import com.heytap.store.util.resoure.LocalStringUtil
import com.heytap.store.util.rx.errorPrint
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import io.rxjava.transformer.RxTransformer
import java.util.Locale
import kotlin.LazyThreadSafetyMode

class APPBasicDataListHelper private constructor() {

    /**
     * Null until a stored copy exists; readers go through getBasicDataResponse, which never hands
     * out null.
     */
    private var basicDataResponse: BasicDataResponse? = null

    init {
        // Runs once, when the lazy INSTANCE is first built, so the stored copy is read on the
        // thread of the first get() call.
        getBasicDataCache()
    }

    private fun getBasicDataCache() {
        basicDataResponse = EasyDataStore.getObject("getStoreKeyList", BasicDataResponse::class.java)
    }

    private fun setBasicDataList(data: BasicDataResponse) {
        // The key "getStoreKeyList" must match the one read in getBasicDataCache and written in
        // clearBasicData, or the cached data is not found after a restart.
        EasyDataStore.putObject("getStoreKeyList", data)
        this.basicDataResponse = data
    }
    fun clearBasicData() {
        // Replaces the data with an empty object rather than null, so isBasicDataListExist still
        // reports true after clearing.
        this.basicDataResponse = BasicDataResponse()
        EasyDataStore.putObject("getStoreKeyList", BasicDataResponse())
    }
    fun getAppSupportTabThirdName(): String {
        if (getBasicDataResponse().appSupportTabThirdName.isNullOrEmpty()) {
            return LocalStringUtil.get().localString.tabSupport ?: ""
        } else if (Locale.ROOT.run { "Support".uppercase(this) } == getBasicDataResponse().appSupportTabThirdName?.uppercase(Locale.ROOT)) {
            return LocalStringUtil.get().localString.tabSupport ?: ""
        } else {
            return getBasicDataResponse().appSupportTabThirdName ?: ""
        }
    }

    fun getAppSupportTabThirdUrl(): String {
        if (getBasicDataResponse().appSupportTabThirdUrl.isNullOrEmpty()) {
            var regionCode = RegionHelper.get().getCurrentStore()?.name
            var pathStoreDomainStart = RegionHelper.get().currentStoreDomain
            // For the MY store view, the view code replaces the store name as the path segment.
            if (RegionHelper.get().currentStoreViewCode == StoreViewCode.MY.type) regionCode = RegionHelper.get().currentStoreViewCode

            return if (pathStoreDomainStart.isNotEmpty() && pathStoreDomainStart.startsWith("https://")) {
                "$pathStoreDomainStart/$regionCode/store/support/"
            } else {
                "https://$pathStoreDomainStart/$regionCode/store/support/"
            }
        } else {
            return getBasicDataResponse().appSupportTabThirdUrl ?: ""
        }
    }
    /**
     * The returned Disposable is not kept, which the lint suppression covers; the fetched data is
     * stored by obsBasicDataList's doOnNext, so the success consumer here does nothing.
     */
    @SuppressLint("CheckResult")
    fun getBasicDataList(){
        obsBasicDataList()
            .doOnError { e -> LogUtils.e("getCountryLanguages error: " + e.message) }
            .subscribe(Functions.emptyConsumer(),
                errorPrint("getCountryLanguages"))
    }
    fun getBasicDataResponse(): BasicDataResponse {

        // Each call with nothing cached returns a new empty object, and that object is not stored.
        if (this.basicDataResponse == null) {
            return BasicDataResponse()
        }
        return this.basicDataResponse!!
    }

    fun isBasicDataListExist(): Boolean {
        // That app type never fetches basic data, so it always counts as present.
        if (Dispatcher.get().appType == IDispatcher.INDIA) return true
        return this.basicDataResponse != null
    }

    fun obsBasicDataList(): Observable<HttpMallResponse<BasicDataResponse>> {
        // App type 0 needs no basic data: emit an empty successful response instead of a request
        if (Dispatcher.get().appType == IDispatcher.INDIA) {
            return Observable.create<HttpMallResponse<BasicDataResponse>> { emitter ->
                emitter.onNext(
                    HttpMallResponse<BasicDataResponse>(
                        1,
                        true,
                        null,
                        "",
                        "",
                        ""
                    )
                )
                emitter.onComplete()
            }.subscribeOn(Schedulers.io())
        }
        // Nothing is fetched or stored until something subscribes; a response whose data is null
        // leaves the previous cache unchanged.
        return RetrofitManager.getApiService(StoreService::class.java)
            .getStoreKeyList().subscribeOn(Schedulers.io())
            .compose(RxTransformer.errorLoggerProcessor())
            .doOnNext { basicDataListResponse ->
                if (basicDataListResponse.data != null) {
                    setBasicDataList(basicDataListResponse.data!!)
                }
            }
    }

    companion object {
        /**
         * SYNCHRONIZED makes the constructor, and with it the cache read, run once even if get()
         * is first called from several threads.
         */
        private val INSTANCE: APPBasicDataListHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            APPBasicDataListHelper()
        }
        fun get(): APPBasicDataListHelper {
            return INSTANCE
        }
    }
}
