/*
 * Loads one tag code's category filter configuration and its filtered goods with Retrofit and
 * RxJava, and reports the results to an optional listener on the main thread. It also maps sale
 * responses into item models for the list. Requests run on io threads, and every subscription is
 * added to one CompositeDisposable. After dispose(), any subscription added later is disposed at
 * once. The goods request is signed: its JSON body holds the app's default parameters plus the tag
 * code and the serialized filters. The same string is passed to the signing helper and sent as the
 * body. Failures are only printed.
 */
package com.heytap.store.product.viewmodels

import com.google.gson.reflect.TypeToken
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.businessbase.helper.SecKitHelper
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.product.http.api.ProductService
import com.heytap.store.home.http.response.StoreProductSaleResponse
import com.heytap.store.product.http.response.product.ProductFilterRequest
import com.heytap.store.product.listener.IProductListResp
import com.heytap.store.product.viewmodels.category.ItemProductModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.TreeMap

class ActivityProductListVModel(
    private val tagCode: String,
    private val listener: IProductListResp?
) : BaseViewModel() {

    /**
     * Resolved through the router on first use. If no AppService is registered, this is null and
     * the request body carries no default parameters.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }
    private val lifecycleComposite = CompositeDisposable()

    /**
     * Stops the requests still in flight, so they no longer reach the listener. The screen calls
     * this at destroy, as it builds this view model itself and onCleared never runs.
     */
    fun dispose() {
        lifecycleComposite.dispose()
    }

    fun getCategoryConfig() {
        val params = HttpParameterHelper.createParameters("tagCode" to tagCode)
        RetrofitManager.getApiService(ProductService::class.java)
            .getProductCategoryConfig(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { !it.data.isNullOrEmpty() }
            .doOnNext{
                //默认选中第一个配置
                listener?.onProductCategoryConfig(it.data!![0])
            }
            .subscribe({}, {
                // The listener is not told about a failure, and a response with empty data
                // produces no callback at all.
                it.printStackTrace()
            }).addTo(lifecycleComposite)
    }

    fun getCategoryGoods(filterRequests: List<ProductFilterRequest>) {
        // The filter list becomes one JSON string, which is later stored as a string value inside
        // the body, so it is nested JSON.
        val filterGroupQuery = Gsons.toJson(filterRequests)
        // the request body and signed headers are built on subscription, on the io thread
        Observable.defer {
            // The TreeMap orders the keys alphabetically, so default keys "a" and "z" serialize as
            // a, filterGroupQuery, tagCode, z. This exact string is signed and then sent.
            val requestBody = Gsons.toJson(TreeMap(getRequestBody(filterGroupQuery)))
            RetrofitManager.getApiService(ProductService::class.java)
                .getProductCategoryGoods(SecKitHelper.getSecKitCommonSignHeaders(
                    ContextGetterUtils.getApp(),
                    "POST",
                    "/v2/api/rest" + "/mall/category/page/goods/fetch",
                    requestBody
                ), requestBody.toRequestBody())
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.data != null }
            .doOnNext {
                // Null data is filtered out above, so the non-null assertion holds; an empty list
                // is passed on, so the screen empties its list.
                listener?.onProductCategoryGoods(it.data!!)
            }
            .doFinally {
                // This runs after success, error or dispose, and also when null data is filtered
                // out, so the screen can always end its loading state.
                listener?.doFinally()
            }
            .subscribe({}, {
                it.printStackTrace()
            }).addTo(lifecycleComposite)
    }
    /**
     * The result starts from the parsed default parameters, and tagCode and filterGroupQuery then
     * overwrite any entries with the same names.
     */
    private fun getRequestBody(filterGroupQuery: String): LinkedHashMap<String, Any> {
        val defaultParameters = appService?.createDefaultParametersString() ?: ""
        val mapParams = if (defaultParameters.isNotBlank()) {
            // Blank defaults, or JSON that parses to null, fall back to an empty map instead of
            // failing.
            Gsons.fromJson<LinkedHashMap<String, Any>?>(
                defaultParameters,
                object : TypeToken<LinkedHashMap<String?, Any?>?>() {}.type
            ) ?: LinkedHashMap()
        } else {
            LinkedHashMap()
        }
        mapParams["tagCode"] = tagCode
        mapParams["filterGroupQuery"] = filterGroupQuery
        return mapParams
    }

    fun getData(list: List<StoreProductSaleResponse>): List<ItemProductModel> {
        val arrayList: MutableList<ItemProductModel> = ArrayList()
        list.forEach {
            // Null entries from the response are skipped, so the result can be shorter than the
            // input.
            if (it != null) {
                val model = ItemProductModel()
                // A missing page start time is replaced by the time this mapping runs.
                model.pageStartMills = it.pageStartMills ?: System.currentTimeMillis()
                model.mainModule = "product list"
                model.productCode=it.productCode.toString()
                model.discount = it.discountRateTag ?: ""
                model.isNewProduct = it.newProduct == true
                model.mainTitle = "Product List"
                model.videoCoverUrl = it.videoCoverImageUrl ?: ""
                model.coverUrl.set(it.productMediaUrl)
                model.name.set(it.productName)
                model.desc.set(it.desc ?: "")
                model.originPrice = it.salePrice
                model.price = it.nowPrice
                model.haveGift = it.haveGift == true
                // Only the first tag is kept, and a null or empty tag list gives an empty string.
                model.tag = it.tags?.firstOrNull().orEmpty()
                model.comingSoon.set(it.comingSoon ?: false)
                model.outStock.set(it.outStock ?: false)
                model.productDetailUrl.set(it.productDetailUrl)
                model.filterData = it.filterData ?: ""
                model.productStartIndex = it.productStartPos ?: 0
                model.bgUrl.set(it.backgroundImageUrl)
                // Without coin data, deductRatio and rewardCoins keep the model's own defaults.
                it.coinsAmount?.let { coins ->
                    model.deductRatio = coins.deductRatio.toString()
                    model.rewardCoins = coins.rewardCoins.toString()
                }
                arrayList.add(model)
            }
        }
        return arrayList
    }
}
