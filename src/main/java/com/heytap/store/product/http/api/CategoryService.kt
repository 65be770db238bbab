/*
 * Retrofit interface for category data and for the NPS survey endpoints. The multipart POST
 * methods send their parameters as a biz_content part, which defaults to bodies built by
 * HttpParameterHelper when the caller passes none. The two personal-setting methods also send a
 * method part that repeats the path they post to. The two @GET methods take a full URL through
 * @Url, which replaces the base URL; StorePageContentsNpsHelper uses them to fetch contents.json
 * and then a page's SurveyConfigBean. fetchNpsSetting and saveNpsSetting return the imported core
 * HttpMallResponse, while the other POSTs name the businessbase HttpMallResponse in full.
 */
package com.heytap.store.product.http.api

import com.heytap.store.base.core.bean.HttpMallResponse
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.product.http.response.category.CategoryConfigResponse
import com.heytap.store.product.http.response.category.CategoryPageResponse
import com.heytap.store.product.http.response.category.CategoryResponseBean
import com.heytap.store.product.http.response.category.SurveyConfigBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Obtained through RetrofitManager.getApiService. getStaticContents returns the raw JSON object as
 * a Map so that callers can look up any key. getProductCategoriesPageConfig serves any page's
 * config file, not just the product categories page.
 */
interface CategoryService {

    /**
     * 商品上的V2配置
     * @param requestBody 参数
     */
    @Multipart
    @POST("api/rest/mall/category/page/config/v2/fetch")
    fun getFindConfig(@Part("biz_content") requestBody: RequestBody = HttpParameterHelper.createDefaultParameters()): Observable<com.heytap.store.businessbase.http.response.HttpMallResponse<CategoryConfigResponse>>

    /**
     * 发现的商品数据
     * @param requestBody 参数
     */
    @Multipart
    @POST("api/rest/mallapp/category/goods/fetch")
    fun getFindGoods(@Part("biz_content") requestBody: RequestBody = HttpParameterHelper.createDefaultParameters()): Observable<com.heytap.store.businessbase.http.response.HttpMallResponse<CategoryPageResponse>>

    /**
     * 获取分类商品
     * 分类套件商品卡片
     */
    @Multipart
    @POST("api/rest/mall/category/page/sub/goods/product/card/fetch")
    fun getCategoryProduct(@HeaderMap headers: Map<String, String> = mapOf(), @Part("biz_content") requestBody: RequestBody = HttpParameterHelper.createParameters()): Observable<com.heytap.store.businessbase.http.response.HttpMallResponse<MutableList<CategoryResponseBean>>>

    /**
     * 拉取前端静态资源（如 contents.json）。
     */
    @GET
    fun getStaticContents(@Url url: String): Observable<Map<String, Any>>

    /**
     * NSS：拉取页面 JSON 配置。
     */
    @GET
    fun getProductCategoriesPageConfig(@Url url: String): Observable<SurveyConfigBean>

    /**
     * FIND_CONFIG, FIND_GOODS and NEW_SUB_FIND_GOODS repeat the literal paths in the annotations
     * above without the "api/rest" prefix. Only the two personal-setting constants are referenced
     * in this interface, and each serves as both the URL suffix and the method part value.
     */
    companion object {
        // 发现商品配置
        const val FIND_CONFIG = "/mall/category/page/config/v2/fetch"

        // 发现分类列表
        const val FIND_GOODS = "/mallapp/category/goods/fetch"

        // 获取父分类和所有子分类商品信息
        const val NEW_SUB_FIND_GOODS = "/mall/category/page/sub/goods/product/card/fetch"

        /** 拉取个人 NSS 记录 */
        const val MALL_PERSONAL_SETTING_FETCH = "/mall/personal/setting/fetch"

        /** 更新个人 NSS 记录 */
        const val MALL_PERSONAL_SETTING_UPDATE = "/mall/personal/setting/update"
    }

    /**
     * 拉取 NSS 答卷状态，查询接口方法 [MALL_PERSONAL_SETTING_FETCH]
     */
    @Multipart
    @POST("api/rest/$MALL_PERSONAL_SETTING_FETCH")
    fun fetchNpsSetting(
        @Part("method") method: RequestBody = RequestBody.create(null, MALL_PERSONAL_SETTING_FETCH),
        @Part("biz_content") requestBody: RequestBody =
            HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<String>>

    /**
     * 状态上报
     */
    @Multipart
    @POST("api/rest/$MALL_PERSONAL_SETTING_UPDATE")
    fun saveNpsSetting(
        @Part("method") method: RequestBody = RequestBody.create(null, MALL_PERSONAL_SETTING_UPDATE),
        @Part("biz_content") requestBody: RequestBody =
            HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<Any>>
}
