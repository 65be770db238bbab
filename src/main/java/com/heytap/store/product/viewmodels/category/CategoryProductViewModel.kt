/*
 * Loads category product cards with a signed POST request and logs filter-button clicks to
 * tracking. getCategoryProduct builds a JSON body from the app's default parameters plus the
 * category code and signs that exact string with SecKitHelper. It sends the headers and body
 * through CategoryService and returns only the data part of the reply. logClickExpose sends one
 * click event with fixed element and page names and the given button name.
 */
package com.heytap.store.product.viewmodels.category

import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.helper.SecKitHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.product.http.api.CategoryService
import com.heytap.store.product.http.response.category.CategoryResponseBean
import com.oplus.nearx.track.TrackApi
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.LinkedHashMap
import java.util.TreeMap

// Nearx track app id
private const val TRACK_APP_ID = 0L

class CategoryProductViewModel : BaseViewModel() {
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    //获取category数据
    fun getCategoryProduct(categoryCode: String?): Observable<List<CategoryResponseBean>> {
        // Deferred so the default parameters are read and the signature is computed again for each
        // subscription, on the io scheduler.
        return Observable.defer {
            // Missing or blank default parameters give an empty map, so the body then holds only
            // categoryCode.
            val defaultParametersString = (appService?.createDefaultParametersString() ?: "")
            val defaultParams: LinkedHashMap<String, Any> = if (defaultParametersString.isNotBlank()) {
                Gsons.fromJson(
                    defaultParametersString,
                    object : TypeToken<LinkedHashMap<String, Any>>() {}.type
                )
                    ?: LinkedHashMap()
            } else {
                LinkedHashMap()
            }
            defaultParams["categoryCode"] = categoryCode ?: ""
            // TreeMap sorts the keys, so the JSON order is fixed; the same string is both signed
            // and sent as the body, and they must match.
            val newParams = TreeMap(defaultParams)
            val data = Gsons.toJson(newParams)
            // No media type is attached to the body.
            val body = data.toRequestBody(null)
            val secKitCommonSignHeaders =
                SecKitHelper.getSecKitCommonSignHeaders(
                    ContextGetterUtils.app,
                    "POST",
                    "/v2/api/rest" + "/mall/category/page/sub/goods/product/card/fetch",
                    data
                )
            return@defer RetrofitManager.getApiService(CategoryService::class.java)
                .getCategoryProduct(secKitCommonSignHeaders, body)
        }.subscribeOn(Schedulers.io())
            .map {
                return@map it.data
            }
    }

    /**
     * The button name is written twice: as a top-level field and inside event_info, which is a
     * JSON string rather than a nested object.
     */
    fun logClickExpose(buttonName: String?) {
        val event = NearxAnalytics.APP_CLICK
        val nearMap = JSONObject()
        val eventInfoJson = JSONObject().apply {
            put("button_name", buttonName)
        }
        val eventInfo = eventInfoJson.toString()
        // The event's type id is used as the key and its event id as the value.
        nearMap.put(event.typeId, event.eventId)
        nearMap.put("button_name", buttonName)
        nearMap.put("element_name", "Second Filter Buttons")
        nearMap.put("page_name", "CATEGORIES")
        nearMap.put("event_info", eventInfo)
        TrackApi.getInstance(TRACK_APP_ID).track(event.typeId, event.eventId, nearMap)
    }

}
