/*
 * Decides whether a store page should offer a survey by fetching two JSON files in turn. The first
 * is a contents index read from the base URL that AppService supplies. The second is the page's
 * own config, fetched only when the current store's view code maps to an array that names the
 * page. fetchSurveyConfigIfListed chains both CategoryService GET calls on an IO thread and hands
 * the result to the callback on the main thread. contentsListsPage is the pure membership check
 * between the two calls. SurveyConfigPayload carries a possibly null config through the stream,
 * because RxJava 2 rejects null items.
 */
package com.heytap.store.product.helper

import android.annotation.SuppressLint
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.product.http.api.CategoryService
import com.heytap.store.product.http.response.category.SurveyConfigBean
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import kotlin.text.isBlank
import kotlin.text.trim
import kotlin.text.trimEnd

/**
 * 根据商城 [AppService.getNssJsonBaseUrl] 拉取 contents.json，
 * 仅当当前门店 viewCode 在列表中包含对应页面标记时，再请求对应页面 JSON 配置。
 */
object StorePageContentsNpsHelper {

    /**
     * Page key for the product category page, passed as pageKey and matched against the trimmed
     * strings in the store's contents array.
     */
    const val PAGE_KEY_PRODUCT_CATEGORIES = "productCategoriesPage"

    /** 搜索结果页的 NPS 入口标记 */
    const val PAGE_KEY_SEARCH_RESULTS = "searchResultsPage"

    /**
     * Appended to the trimmed base URL, so a base of "a/b/" yields "a/b/contents.json".
     */
    private const val CONTENTS_JSON = "contents.json"

    /**
     * 拉取流程：contents.json（按门店 viewCode）→ 命中 [pageKey] → 再拉页面配置。
     * 任一环节失败 [callback](null)。
     */
    @SuppressLint("CheckResult")
    fun fetchSurveyConfigIfListed(
        appService: AppService?,
        pageKey: String,
        pageJsonFileName: String,
        logTag: String,
        callback: (SurveyConfigBean?) -> Unit
    ) {
        // trimEnd removes every trailing slash ("b//" becomes "b") so each join below adds exactly
        // one separator; a null service gives an empty string.
        val baseUrl = appService?.nssJsonBaseUrl.orEmpty().trimEnd('/')
        val viewCode = appService?.currentStoreViewCode.orEmpty()

        // With no base URL nothing is requested, and the callback fires at once on the caller's
        // thread rather than on the main thread.
        if (baseUrl.isEmpty()) {
            callback(null)
            return
        }

        val contentsUrl = "$baseUrl/$CONTENTS_JSON"
        val retrofitService = RetrofitManager.getApiService(CategoryService::class.java)

        retrofitService.getStaticContents(contentsUrl)
            .subscribeOn(Schedulers.io())
            .flatMap { configPool ->
                if (!contentsListsPage(configPool, viewCode, pageKey)) {
                    // An unlisted page emits a null payload, so the callback still runs once with
                    // null instead of the stream completing with no item.
                    Observable.just(SurveyConfigPayload(null))
                } else {
                    // viewCode is non-blank here because contentsListsPage rejects blank codes;
                    // base "b", code "S1" and file "p.json" give "b/S1/p.json". A failure of this
                    // request becomes a null payload, so it never reaches doOnError.
                    retrofitService.getProductCategoriesPageConfig("$baseUrl/$viewCode/$pageJsonFileName")
                        .map { SurveyConfigPayload(it) }
                        .onErrorResumeNext(Observable.just(SurveyConfigPayload(null)))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { payload -> callback(payload.config) }
            .doOnError {
                // Only a failure of the contents request gets here; doOnError does not consume the
                // error, so it still goes on to RxAction.errorPrint in subscribe.
                callback(null)
                it.printStackTrace()
            }
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint(logTag))
    }

    /** 当前门店 viewCode 对应配置数组中是否包含 [pageKey]（字符串去首尾空白后比较）。 */
    fun contentsListsPage(
        contents: Map<String, Any?>,
        storeViewCode: String,
        pageKey: String
    ): Boolean {
        if (storeViewCode.isBlank()) return false
        // The entry must deserialize as a JSON array; a missing key or any other type returns
        // false.
        val list = contents[storeViewCode] as? Collection<*> ?: return false
        if (list.isEmpty()) return false
        // Elements are compared as trimmed strings, so " searchResultsPage " matches
        // PAGE_KEY_SEARCH_RESULTS, while null elements never match.
        return list.any { it?.toString()?.trim() == pageKey }
    }

    /**
     * Wrapper whose config may be null.
     */
    data class SurveyConfigPayload(val config: SurveyConfigBean?)
}
