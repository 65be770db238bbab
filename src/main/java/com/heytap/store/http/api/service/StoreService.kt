/*
 * Declares Retrofit endpoints for store startup and session data: membership benefits, OAuth
 * token, splash screen, basic config keys, cart count, country lists, RN and common config maps,
 * and a domain whitelist. Most calls post a multipart biz_content part to api/rest plus a path
 * constant and unwrap nothing, so callers receive HttpMallResponse envelopes. The GET calls and
 * getAccessToken return their payload types directly. Every result is an RxJava Observable.
 */
package com.heytap.store.http.api.service

import com.heytap.store.businessbase.bean.BasicDataResponse
import com.heytap.store.businessbase.bean.CountryListResponse
import com.heytap.store.businessbase.bean.CountryResponse
import com.heytap.store.config.BuildConfig
import com.heytap.store.http.helper.HttpParameterHelper
import com.heytap.store.http.response.alita.TokenResponse
import com.heytap.store.http.response.mall.HttpMallResponse
import com.heytap.store.http.response.mall.VipMemberShipInfoResponse
import com.heytap.store.http.response.splash.SplashInfoResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Url

/**
 * getRnConfig and getCommonConfig take a full URL and may emit a null map, so callers must handle
 * null. getCountryLanguage falls back to BuildConfig.COUNTRY_URL when no URL is passed.
 */
interface StoreService {

    /**
     * 获取用户商城权益信息
     *
     * @return VipMemberShipInfoResponse 权益信息实体
     */
    @Multipart
    @POST("api/rest" + STORE_VIP_MEMBER_INFO)
    fun getVipMemberShipInfo(@Part("biz_content")
                             bizContent:RequestBody =HttpParameterHelper.createDefaultParameters()): Observable<HttpMallResponse<VipMemberShipInfoResponse>>

    /**
     * 获取Token
     *
     * @param param 参数
     */
    @Multipart
    @POST(ACCESS_TOKEN)
    fun getAccessToken(@PartMap param: Map<String, @JvmSuppressWildcards RequestBody>): Observable<TokenResponse>


    /**
     * 获取启动页信息
     *
     * @return SplashInfoResponse 启动页信息实体
     */
    @Multipart
    @POST("api/rest" + SPLASH_INFO)
    fun getSplashInfo(@Part("biz_content")
                             bizContent:RequestBody =HttpParameterHelper.createDefaultParameters()): Observable<HttpMallResponse<SplashInfoResponse>>

    /**
     * 拉取商城基础配置信息
     */
    @Multipart
    @POST("api/rest" + BASIC_CONFIG_FETCH)
    fun getStoreKeyList(@Part("biz_content")
                             bizContent:RequestBody =HttpParameterHelper.createDefaultParameters()): Observable<HttpMallResponse<BasicDataResponse>>

    /**
     * 获取购物车数量
     */
    @Multipart
    @POST("api/rest" + STORE_CART_PRODUCT_NUM)
    fun getCartProductNum(@Part("biz_content")
                     bizContent:RequestBody =HttpParameterHelper.createDefaultParameters()): Observable<HttpMallResponse<Int>>

    /**
     * 获取国家城市信息
     */
    @GET
    fun getCountryLanguage(@Url url : String=BuildConfig.COUNTRY_URL): Observable<CountryListResponse>

    /**
     * 获取国家城市信息
     */
    @Multipart
    @POST("api/rest" + COUNTRY_LIST)
    fun getSaasCountryLanguage(@Part("biz_content")
                               bizContent:RequestBody =HttpParameterHelper.createDefaultParameters()): Observable<HttpMallResponse<List<CountryResponse>>>

    /**
     * 获取RN配置数据
     */
    @GET
    fun getRnConfig(@Url url:String): Observable<Map<String,Any?>?>

    /**
     * 获取常规配置数据
     */
    @GET
    fun getCommonConfig(@Url url:String): Observable<Map<String,Any?>?>

    /**
     * 获取拦截白名单
     */
    @Multipart
    @POST("api/rest" + WHITE_LIST)
    fun getWhiteList(@Part("biz_content")
                               bizContent:RequestBody =HttpParameterHelper.createDefaultParameters()): Observable<HttpMallResponse<List<String>>>

    /**
     * Unlike MessageService, these constants are public, so code outside this interface can reuse
     * the same paths.
     */
    companion object{

        // This path has no leading slash and no api/rest prefix, so it resolves directly against
        // the Retrofit base URL. The matching getAccessToken sends caller-built parts through
        // @PartMap instead of a default biz_content, and gets a bare TokenResponse.
        const val ACCESS_TOKEN = "oauth/token"

        const val SPLASH_INFO = "/mallapp/openscreen/info/query"

        const val BASIC_CONFIG_FETCH = "/mallapp/basicdata/key/list"

        // Used by getCartProductNum, whose envelope carries the count as an Int.
        const val STORE_CART_PRODUCT_NUM = "/mallapp/cart/item/num"

        // Used by getWhiteList, whose envelope carries a List<String> of H5 domain entries.
        const val WHITE_LIST = "/mallapp/store/h5/domain/whitelist"

        /**
         * 获取用户VIP会员信息
         */

        const val  STORE_VIP_MEMBER_INFO = "/mall/account/member/fetch"

        /**
         * 获取国家列表
         */
        const val  COUNTRY_LIST = "/mall/basicdata/web/store/list"
    }

}
