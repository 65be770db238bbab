/*
 * Retrofit interface for product search, suggestion words and search page detail. search and
 * getAssociationWords send a method part that defaults to their own path, converted with
 * toRequestBody and no media type, and the caller must supply biz_content. getPageDetail defaults
 * its body through HttpParameterHelper and returns a wrapped HttpMallResponse, while the other two
 * return their response beans directly.
 */
package com.heytap.store.product.http.api

import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.product.http.response.search.SearchAssResponseBean
import com.heytap.store.product.http.response.search.SearchPageDetailResponse
import com.heytap.store.product.http.response.search.SearchResponseBean
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface SearchService {

    companion object{
        /**
         * These paths have no leading slash and serve both as the URL suffix after "api/rest/" and
         * as the default method part.
         */
        const val MALL_SEARCH_PRODUCT = "mall/search/product"
        const val MALL_SEARCH_PAGE_DETAIL = "mall/search/page/detail"
        const val MALL_SEARCH_LENOVO = "mall/search/new/suggest"
        /**
         * No method of this interface references NUMBER through SEARCH_FILTER_FIELD. OFFSET's
         * value is spelled "offSet", so any lookup by that name must match this exact casing.
         */
        const val NUMBER = "number"
        const val OFFSET = "offSet"
        const val SEARCH_KEY_WORD = "keyword"
        const val SEARCH_PRODUCT_CODE = "productCodes"
        const val SEARCH_FILTER_FIELD = "filterGroupQuery"
    }

    /**
     * 在线搜索
     */
    @Multipart
    @POST("api/rest/${MALL_SEARCH_PRODUCT}")
    fun search(@Part("method") method:RequestBody = MALL_SEARCH_PRODUCT.toRequestBody(),@Part("biz_content") requestBody: RequestBody): Observable<SearchResponseBean>

    /**
     * 搜索联想词
     * @param requestBody 参数
     */
    @Multipart
    @POST("api/rest/${MALL_SEARCH_LENOVO}")
    fun getAssociationWords(@Part("method") method:RequestBody = MALL_SEARCH_LENOVO.toRequestBody(),@Part("biz_content") requestBody: RequestBody): Observable<SearchAssResponseBean>

    /**
     * 搜索页详情
     * @param requestBody 参数
     */
    @Multipart
    @POST("api/rest/${MALL_SEARCH_PAGE_DETAIL}")
    fun getPageDetail(@HeaderMap headers: Map<String, String> = mapOf(),@Part("biz_content") requestBody: RequestBody = HttpParameterHelper.createDefaultParameters()): Observable<HttpMallResponse<SearchPageDetailResponse>>

}
