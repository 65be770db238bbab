/*
 * Retrofit interface with two multipart POSTs: one for category tag config and one for category
 * goods. When no body is passed, the default is built at each call by looking up AppService
 * through HTAliasRouter, and an empty body is sent if that service is absent.
 * getProductCategoryGoods also takes extra headers, which default to none.
 */
package com.heytap.store.product.http.api

import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.home.http.response.StoreProductSaleResponse
import com.heytap.store.product.http.response.product.ProductConfigResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ProductService {
    companion object{
        const val CATEGORY_CONFIG = "/mall/category/page/tag/config/fetch"
        const val CATEGORY_GOODS = "/mall/category/page/goods/fetch"
    }

    /**
     * 获取分类配置信息
     */
    @Multipart
    @POST("api/rest/${CATEGORY_CONFIG}")
    fun getProductCategoryConfig(@Part("biz_content") requestBody: RequestBody = HTAliasRouter.instance.getService(AppService::class.java)?.createDefaultParameters() ?: RequestBody.create(null, "")): Observable<HttpMallResponse<MutableList<ProductConfigResponse>>>

    /**
     * 获取分类商品信息
     */
    @Multipart
    @POST("api/rest/${CATEGORY_GOODS}")
    fun getProductCategoryGoods(@HeaderMap headers: Map<String, String> = mapOf(), @Part("biz_content") requestBody: RequestBody = HTAliasRouter.instance.getService(AppService::class.java)?.createDefaultParameters() ?: RequestBody.create(null, "")): Observable<HttpMallResponse<MutableList<StoreProductSaleResponse>>>

}
