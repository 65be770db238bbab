/*
 * Keeps the app's selected country store and the list of selectable regions, caching them in
 * EasyDataStore under "store" and "country_language". The singleton from get() preloads both
 * caches in initData. obsCountryLanguages refreshes the regions from the network, setStoreRegions
 * filters them by app flavor, and the current store is then matched against the fresh list.
 * Applying a country saves it and its api domain, refreshes cookies, reinitialises analytics,
 * account and base URL, then switches the locale. The regions list is only touched inside
 * synchronized(regions), while currentStore is written from background and main threads without a
 * lock.
 */
package com.heytap.store.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.View
import com.google.gson.reflect.TypeToken
import com.heytap.store.AppEnvironment
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.widget.resources.LanguageHelper
import com.heytap.store.bean.AppStoreFlag
import com.heytap.store.businessbase.bean.CountryResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.config.BuildConfig
import com.heytap.store.context.AppContext
import com.heytap.store.context.initializer.AccountSdkInitializer
import com.heytap.store.context.initializer.HttpApplicationInitializer
import com.heytap.store.entity.LanguageCode
import com.heytap.store.helper.APPBasicDataListHelper
import com.heytap.store.http.api.service.StoreService
import com.heytap.store.http.helper.AccessTokenHelper
import com.heytap.store.http.response.mall.HttpMallResponse
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.DeviceUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.util.resoure.LocalStringUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.Locale

class RegionHelper private constructor() {

    /**
     * Filled lazily from the "store" key by getCurrentStore(); null means no country is selected,
     * which is what isCountryRegionSelected() reports.
     */
    private var currentStore: CountryResponse? = null

    /**
     * Flavor-filtered regions shared by all readers; every access in this class holds
     * synchronized(regions), so a refresh's clear-and-refill is never seen half done.
     */
    private val regions = ArrayList<CountryResponse>()

    /**
     * May be null if the router has no AppService; the call site uses ?. so the message-status
     * notification is then skipped.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    companion object {
        /**
         * The synchronized lazy ensures concurrent first calls to get() still share one instance.
         */
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RegionHelper() }

        fun get() = instance

        const val AT_COUNTRY_CODE = "AT"
        const val DE_COUNTRY_CODE = "DE"
        const val ES_COUNTRY_CODE = "ES"
        const val FR_COUNTRY_CODE = "FR"
        const val ID_COUNTRY_CODE = "ID"
        const val INDIAN_COUNTRY_CODE = "IN"
        const val MY_COUNTRY_CODE = "MY"
        const val INDIAN_STORE_CODE = "in"
    }

    /**
     * 应用国家信息
     */
    fun applyCountryStoreSetting(context: Context, country: CountryResponse?, isManualSelect: Boolean, callback: (Boolean) -> Unit) {
        // With a null country the code becomes "" and the language "in"; applyLanguage then leaves
        // the locale unchanged because the country code is empty.
        val countryCode = country?.countryCode ?: ""
        val languageCode = country?.languageCode ?: INDIAN_STORE_CODE
        country?.apply { this.isManualSelect = isManualSelect }
        saveCountryStore(country)
        appService?.messageStatusChange()
        // loadData ends by applying the locale and calling callback(true), whether its network
        // chain succeeds or fails.
        loadData(context, languageCode, countryCode, callback)
    }

    /**
     * 获取当前的国家信息（异步）
     */
    fun getCurrentStore(callback: (CountryResponse?) -> Unit) {
        doAsync {
            if (currentStore == null) {
                // Only the first read touches disk; later calls return the field, which
                // saveCountryStore and updateCurrentData keep current.
                currentStore = EasyDataStore.getObject("store", CountryResponse::class.java)
            }
            runOnUiThread { callback(currentStore) }
        }
    }

    /**
     * 获取当前的国家信息（同步）
     */
    fun getCurrentStore(): CountryResponse? {
        if (currentStore == null) {
            currentStore = EasyDataStore.getObject("store", CountryResponse::class.java)
        }
        return currentStore
    }

    /**
     * Marks the choice as manual and switches language immediately, without the token and
     * basic-data reload done by the four-argument overload.
     */
    fun applyCountryStoreSetting(context: Context, country: CountryResponse?) {
        val countryCode = country?.countryCode
        val languageCode = country?.languageCode
        country?.isManualSelect = true
        saveCountryStore(country)
        applyLanguage(context, languageCode, countryCode)
    }

    private fun applyLanguage(context: Context, languageCode: String?, countryCode: String?) {
        // Runs before the locale check, so analytics, account and base URL are reinitialised even
        // when no locale is applied.
        switchCountryStoreInitializer()
        var lc = languageCode
        // A language code equal to LanguageCode.ID's code is replaced by INDIAN_STORE_CODE, so
        // that country "ID" yields Locale("in", "ID").
        if (LanguageCode.ID.code == languageCode) {
            lc = INDIAN_STORE_CODE
        }
        // Both parts must be non-empty; otherwise the current locale is kept.
        if (!lc.isNullOrEmpty() && !countryCode.isNullOrEmpty()) {
            val locale = Locale(lc!!, countryCode!!)
            LanguageHelper.applyLanguage(context, locale, Intent(), false)
        }
    }

    private fun getCountryLanguageFromCache(): List<CountryResponse> {
        // Returns an empty list when nothing is cached, so callers can addAll without a null
        // check.
        return EasyDataStore.getListObject<CountryResponse>("country_language", object : TypeToken<List<CountryResponse>>() {}.type) ?: emptyList()
    }

    @SuppressLint("CheckResult")
    fun getCountryLanguages(callback: (() -> Unit)? = null) {
        // Fire-and-forget refresh: errors are logged and swallowed, and doFinally invokes the
        // callback on the main thread after success or failure alike, so autoSelectCountryRegion
        // always continues.
        obsCountryLanguages()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                LogUtils.d("obsCountryLanguages doOnNext it=$it")
            }
            .doOnError {
                LogUtils.e("getCountryLanguages error: ${it.message}")
            }
            .doFinally {
                callback?.invoke()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getCountryLanguages"))
    }

    private fun getCurrentLanguageCode(): String {
        val currentStore = getCurrentStore()
        return currentStore?.languageCode ?: INDIAN_STORE_CODE
    }

    private fun getParameter(): RequestBody {
        // LinkedHashMap keeps the insertion order of keys in the JSON body produced by Gsons.
        val map = LinkedHashMap<String, Any>()
        map["storeViewCode"] = ""
        map["storeName"] = ""
        map["deviceType"] = BuildConfig.DEVICE_TYPE.toString()
        map["version"] = BuildConfig.VERSION_CODE
        map["appVersion"] = BuildConfig.VERSION_NAME
        map["packageName"] = DeviceUtils.getAppPackageName()
        map["configModule"] = BuildConfig.CONFIG_MODULE
        return Gsons.toJson(map).toRequestBody()
    }

    fun getRegionsAsync(callback: (ArrayList<CountryResponse>?) -> Unit) {
        doAsync {
            // Fills regions from the cache if empty, then keeps only entries whose appStoreFlag
            // equals SHOW; the callback runs inside doAsync, not on the UI thread.
            val collection = synchronized(regions) {
                if (regions.isEmpty()) {
                    regions.addAll(getCountryLanguageFromCache())
                }
                regions.filter { it.appStoreFlag != null && it.appStoreFlag == AppStoreFlag.SHOW.type }
            }
            callback(collection as ArrayList<CountryResponse>)
        }
    }

    fun getRegionsForCountryPickerAsync(callback: (ArrayList<CountryResponse>) -> Unit) {
        doAsync {
            // Unlike getRegionsAsync, the copy is unfiltered, so COMING_SOON entries kept for the
            // Saas flavor reach the picker; copying lets the caller iterate while a refresh clears
            // the list.
            val snapshot = synchronized(regions) {
                if (regions.isEmpty()) {
                    regions.addAll(getCountryLanguageFromCache())
                }
                ArrayList(regions)
            }
            callback(snapshot)
        }
    }

    fun initData() {
        doAsync {
            // Overwrites currentStore unconditionally with the persisted value, then appends
            // cached regions and loads cached local strings, all off the calling thread.
            currentStore = EasyDataStore.getObject("store", CountryResponse::class.java)
            synchronized(regions) { regions.addAll(getCountryLanguageFromCache()) }
            LogUtils.d("autoSelectCountryRegion initData currentStore=$currentStore")
            LocalStringUtil.get().loadCacheLocalString()
        }
    }

    fun isCountryLanguageCacheExist(callback: (Boolean) -> Unit) {
        getRegionsAsync {
            // True only if at least one SHOW region is cached; a cache holding only COMING_SOON
            // entries counts as absent.
            callback(it != null && it.isNotEmpty())
        }
    }

    @SuppressLint("CheckResult")
    private fun loadData(context: Context, languageCode: String?, countryCode: String?, callback: (Boolean) -> Unit) {
        // Cleared first so basic data of the previous country is not used while the chain reloads
        // it.
        APPBasicDataListHelper.get().clearBasicData()
        // Each flatMap waits for the previous step: access token, then basic data, then localized
        // strings, then whitelist domains, all subscribed on the io scheduler.
        AccessTokenHelper.get().getAccessTokenFromApi()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
            }
            .flatMap { APPBasicDataListHelper.get().obsBasicDataList() }
            .flatMap { LocalStringUtil.get().obsLoadString() }
            .flatMap { UrlHelper.get().obsWhiteListDomains() }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // doOnNext and doOnError both switch, so the locale change and callback(true)
                // happen even when a step fails.
                switchCountryStore(context, languageCode, countryCode, callback)
            }
            .doOnError {
                switchCountryStore(context, languageCode, countryCode, callback)
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("getAccessToken"))
    }

    fun obsCountryLanguages(): Observable<HttpMallResponse<List<CountryResponse>>> {
        // A non-success response passes through unchanged, leaving regions and the cache
        // untouched; on success the list is replaced and the current store reconciled.
        return RetrofitManager.getApiService(StoreService::class.java).getSaasCountryLanguage(getParameter())
            .subscribeOn(Schedulers.io())
            .map { response ->
                if (response.success == true) {
                    val snapshot = synchronized(regions) {
                        // Clear and refill share one lock so readers never see an empty or partial
                        // list mid-refresh.
                        regions.clear()
                        setStoreRegions(response.data)
                        ArrayList(regions)
                    }
                    doAsync {
                        // The snapshot, not the live list, is persisted, so the background write
                        // cannot race later mutations.
                        EasyDataStore.putObject("country_language", snapshot)
                    }
                    // updateCurrentData works through getRegionsAsync and finishes later, so
                    // onCountryDataLoad on the next line may save the store before the fresh match
                    // replaces it.
                    updateCurrentData()
                    onCountryDataLoad()
                }
                response
            }
    }

    private fun onCountryDataLoad() {
        // Nothing happens if no store is selected; otherwise the store is re-persisted with its
        // domain and cookies, and cached local strings are reloaded.
        currentStore?.let {
            saveCountryStore(it)
            LocalStringUtil.get().loadCacheLocalString()
        }
    }

    private fun saveCountryStore(store: CountryResponse?) {
        // A null store clears the field but leaves the old "store" entry on disk, so a later
        // getCurrentStore() reloads the previously persisted store.
        currentStore = store
        store?.let {
            doAsync {
                EasyDataStore.putObject("store", it)
            }
        }
        // 切换国家后，api的domain
        saveCurrentApiDomain(store?.apiDomain ?: "")
        // Runs on every save, including a null store, whose api domain is stored as "".
        CookieUtil.refreshCookies()
    }

    private fun saveCurrentApiDomain(apiDomain: String) {
        doAsync {
            EasyDataStore.putStringData("apiDomain", apiDomain)
        }
    }

    /**
     * Callers must hold the regions lock; entries are appended without clearing.
     */
    private fun setStoreRegions(list: List<CountryResponse>?) {
        if (list != null) {
            for (region in list) {
                // Elements parsed from JSON can be null despite the declared type.
                if (region == null) continue
                // Uppercased so "in" and "IN" both match INDIAN_COUNTRY_CODE.
                val countryCode = region.countryCode?.uppercase()
                // The first true flavor flag wins; if none is set, no region is added.
                when {
                    // 印度app， 只显示印度
                    AppEnvironment.isIndiaStoreApp -> {
                        // The India flavor keeps IN regardless of its appStoreFlag.
                        if (countryCode == INDIAN_COUNTRY_CODE) {
                            regions.add(region)
                        }
                    }
                    // 东南亚版，显示除印度外的东南亚区
                    AppEnvironment.isAPStoreApp -> {
                        // The AP flavor needs a non-IN country, isAsiaSupport true and flag SHOW;
                        // a region "MY" with isAsiaSupport false is dropped.
                        if (countryCode != INDIAN_COUNTRY_CODE && region.isAsiaSupport == true) {
                            // 只显示已上线的国家
                            if (region.appStoreFlag != null && region.appStoreFlag == AppStoreFlag.SHOW.type) {
                                regions.add(region)
                            }
                        }
                    }
                    // 海外版app，显示除印度外已上线或即将上线的国家
                    AppEnvironment.isSaasStoreApp -> {
                        // The Saas flavor keeps every non-IN region flagged SHOW or COMING_SOON.
                        if (countryCode != INDIAN_COUNTRY_CODE && (region.appStoreFlag != null
                                    && (region.appStoreFlag == AppStoreFlag.SHOW.type
                                    || region.appStoreFlag == AppStoreFlag.COMING_SOON.type))
                        ) {
                            regions.add(region)
                        }
                    }
                }
            }
        }
        // With no selection and exactly one region, that region becomes current in memory;
        // onCountryDataLoad later persists it. isCountryRegionSelected may read disk while the
        // lock is held.
        if (!isCountryRegionSelected()) {
            if (regions.size == 1) {
                currentStore = regions[0]
            }
        }
    }

    /**
     * Always reports true; failures in loadData are not passed on.
     */
    private fun switchCountryStore(context: Context, languageCode: String?, countryCode: String?, callback: (Boolean) -> Unit) {
        applyLanguage(context, languageCode, countryCode)
        callback(true)
    }

    private fun updateCurrentData() {
        // Only SHOW regions are searched; a match by storeViewCode replaces currentStore with the
        // fresh server object while keeping the manual-select flag. The replacement is not
        // persisted here.
        getRegionsAsync {
            val currentStore = getCurrentStore()
            it?.forEach { region ->
                if (region.storeViewCode == currentStore?.storeViewCode) {
                    region.isManualSelect = currentStore?.isManualSelect ?: false
                    this@RegionHelper.currentStore = region
                }
            }
        }
    }

    /**
     * Reports false when nothing is switched; a switch hands the callback to
     * applyCountryStoreSetting, which later calls it with true.
     */
    private fun updateSelectCountryRegion(regions: ArrayList<CountryResponse>?, callback: (Boolean) -> Unit) {
        var isSwitchCountry = false
        if (AppEnvironment.isAPStoreApp || AppEnvironment.isSaasStoreApp) {
            val currentStore = getCurrentStore()
            val country = Locale.getDefault().country
            val countryCode = country.uppercase()
            // The device country is uppercased, so a "my" locale matches a store with code "MY"
            // and nothing changes.
            if (countryCode == currentStore?.countryCode) {
                callback(isSwitchCountry)
                return
            }
            // A store marked manual blocks auto-switching; null or false allows it. With device
            // country "MY" and a non-manual "IN" store, the "MY" region is applied with
            // isManualSelect false.
            if (currentStore?.isManualSelect == null || currentStore.isManualSelect == false) {
                regions?.forEach {
                    if (it.countryCode == countryCode) {
                        applyCountryStoreSetting(AppContext.me(), it, false, callback)
                        isSwitchCountry = true
                    }
                }
            }
        }
        if (!isSwitchCountry) {
            callback(isSwitchCountry)
        }
    }

    /**
     * Cached SHOW regions are used without a network call and the loading view is untouched;
     * otherwise the loading view is shown, the list fetched and re-read, then hidden. Visibility
     * changes go through runOnUiThread because the callbacks run inside doAsync.
     */
    fun autoSelectCountryRegion(loadingView: View, callback: () -> Unit) {
        getRegionsAsync { regions ->
            if ((regions?.size ?: 0) > 0) {
                updateSelectCountryRegion(regions) {
                    callback()
                }
            } else {
                runOnUiThread { loadingView.visibility = View.VISIBLE }
                getCountryLanguages {
                    // The regions are read again after the fetch, so updateSelectCountryRegion
                    // sees the freshly loaded list.
                    getRegionsAsync { freshRegions ->
                        updateSelectCountryRegion(freshRegions) {
                            runOnUiThread { loadingView.visibility = View.GONE }
                            callback()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same steps as the two-argument applyCountryStoreSetting: a manual choice and an immediate
     * locale switch.
     */
    fun dialogApplyCountryStoreSetting(context: Context, country: CountryResponse?) {
        val countryCode = country?.countryCode
        val languageCode = country?.languageCode
        country?.isManualSelect = true
        saveCountryStore(country)
        applyLanguage(context, languageCode, countryCode)
    }

    // region 对外属性
    fun getCartUrl(): String {
        // Each getter below reads getCurrentStore(), which may load from disk on first use, and
        // falls back to a default when nothing is selected.
        val currentStore = getCurrentStore()
        return currentStore?.cartUrl ?: ""
    }

    fun getCurrentApiDomain(): String {
        // The persisted "apiDomain" takes precedence; the store's own domain is only the default
        // when that key is absent.
        return EasyDataStore.getStringData("apiDomain", getCurrentStore()?.apiDomain ?: "")
    }

    fun getCurrentCookieDomain(): List<String> {
        val currentStore = getCurrentStore()
        return currentStore?.cookieDomain ?: emptyList()
    }

    fun getCurrentCountryCode(): String {
        val currentStore = getCurrentStore()
        // Defaults to uppercase "IN", while getCurrentStoreViewCode defaults to lowercase "in".
        return currentStore?.countryCode ?: INDIAN_COUNTRY_CODE
    }

    fun getCurrentCountryName(): String {
        val currentStore = getCurrentStore()
        return currentStore?.name ?: ""
    }

    fun getCurrentCountrySymbol(): String? {
        val currentStore = getCurrentStore()
        return currentStore?.symbol
    }

    /**
     * 当前选中的地区国家及语言代码
     */
    fun getCurrentLanguageCodeAndCCountryCode(): String {
        // With no store this yields "in-IN"; a store with language "en" and country "MY" yields
        // "en-MY".
        return "${getCurrentLanguageCode()}-${getCurrentCountryCode()}"
    }

    /**
     * 获取当前区域的pincode
     */
    fun getCurrentPinCode(): String {
        // Read from the "pinCode" key, which no method here writes.
        return EasyDataStore.getStringData("pinCode", "")
    }

    fun getCurrentStoreDomain(): String {
        val currentStore = getCurrentStore()
        return currentStore?.storeDomain ?: ""
    }

    fun getCurrentStoreName(): String {
        val currentStore = getCurrentStore()
        return currentStore?.name ?: ""
    }

    fun getCurrentStorePrefix(): String {
        val currentStore = getCurrentStore()
        return currentStore?.prefix ?: ""
    }

    fun getCurrentStoreViewCode(): String {
        val currentStore = getCurrentStore()
        return currentStore?.storeViewCode ?: INDIAN_STORE_CODE
    }

    fun getHomeUrl(): String {
        val currentStore = getCurrentStore()
        return currentStore?.homeUrl ?: ""
    }

    fun getOfficialWebsite(): String {
        val currentStore = getCurrentStore()
        return currentStore?.officialWebsite ?: ""
    }

    fun getStoreViewCode(): String {
        val currentStore = getCurrentStore()
        // Defaults to "", unlike getCurrentStoreViewCode, so callers can tell an unselected store
        // apart.
        return currentStore?.storeViewCode ?: ""
    }

    fun isCountryRegionSelected(): Boolean {
        // Because getCurrentStore() falls back to disk, this is true whenever a store was ever
        // persisted, even after the field was set to null.
        return getCurrentStore() != null
    }


    // Callers read these both as getX() and as properties (x); each property returns its getter.
    val currentApiDomain: String
        @JvmName("currentApiDomainValue") get() = getCurrentApiDomain()
    val currentCountryCode: String
        @JvmName("currentCountryCodeValue") get() = getCurrentCountryCode()
    val currentCountryName: String
        @JvmName("currentCountryNameValue") get() = getCurrentCountryName()
    val currentLanguageCodeAndCCountryCode: String
        @JvmName("currentLanguageCodeAndCCountryCodeValue") get() = getCurrentLanguageCodeAndCCountryCode()
    val currentStoreViewCode: String
        @JvmName("currentStoreViewCodeValue") get() = getCurrentStoreViewCode()
    val storeViewCode: String
        @JvmName("storeViewCodeValue") get() = getStoreViewCode()
    val currentStoreName: String
        @JvmName("currentStoreNameValue") get() = getCurrentStoreName()
    val currentStoreDomain: String
        @JvmName("currentStoreDomainValue") get() = getCurrentStoreDomain()

    fun switchCountryStoreInitializer() {
        // Uses the application context, not the caller's; applyLanguage runs this on every locale
        // application.
        AnalyticsHelper.initNearXAnalyze(AppContext.me())
        AccountSdkInitializer().initAccount(AppContext.me())
        HttpApplicationInitializer.switchBaseUrl()
    }
    // endregion
}
