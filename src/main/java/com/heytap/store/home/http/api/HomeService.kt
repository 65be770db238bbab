/*
 * Declares the Retrofit endpoints for the store home screen. Each endpoint returns an RxJava
 * Observable that emits the parsed HttpMallResponse. Most calls post a multipart form whose
 * "biz_content" part carries the request parameters, and that part defaults to
 * HttpParameterHelper.createDefaultParameters(). Several calls also send a "method" part that
 * names the same path without the "api/rest" prefix. Other calls send a JSON body, and the two
 * device calls pass an absolute URL that replaces the Retrofit base URL.
 */
package com.heytap.store.home.http.api

import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.helpers.ParameterValue
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.home.http.response.CouponDetailResponse
import com.heytap.store.home.http.response.CurrentDeviceResponse
import com.heytap.store.home.http.response.DeviceBindResponse
import com.heytap.store.home.http.response.HomepageCategoryResponse
import com.heytap.store.home.http.response.HomepageCommonModuleResponse
import com.heytap.store.home.http.response.HomepageModuleResponse
import com.heytap.store.home.http.response.NewBieDetailResponse
import com.heytap.store.home.http.response.NewbieReceiveResponse
import com.heytap.store.home.http.response.NoticeGuideConfigResponse
import com.heytap.store.home.http.response.PointDetail
import com.heytap.store.home.http.response.PrivacyPolicyModuleResponse
import com.heytap.store.home.http.response.SubscribeResponse
import com.heytap.store.home.http.response.SubscriptionStatusResponse
import com.heytap.store.home.http.response.UserGroupResponse
import com.heytap.store.home.http.response.UserSignDetailResponse
import io.reactivex.Observable
import java.util.ArrayList
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * Kotlin evaluates these default arguments at each Kotlin call site before it invokes the proxy,
 * so every call gets a fresh default RequestBody. Java callers see no defaults and must pass every
 * argument.
 */
interface HomeService {

    /**
     * Headers in the map are added to this request only. The empty default adds none.
     */
    @Multipart
    @POST("api/rest/mallapp/store/module/fetch")
    fun getHomepageModule(
        @HeaderMap headers: Map<String, String> = emptyMap(),
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<ArrayList<HomepageModuleResponse>>>

    /**
     * Posts to the same path as takeCoupon, and this variant decodes the payload as a list of
     * coupon details.
     */
    @Multipart
    @POST("api/rest/mall/coupon/receive/list")
    fun receiveCoupon(
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<List<CouponDetailResponse>>>

    /**
     * Uses the same endpoint as receiveCoupon, but it reads the payload as Any?, so callers get no
     * typed coupon data back.
     */
    @Multipart
    @POST("api/rest/mall/coupon/receive/list")
    fun takeCoupon(
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<Any?>>

    @Multipart
    @POST("api/rest/mallapp/store/coupon/activity/query")
    fun getHomepageCoupon(
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<List<CouponDetailResponse>>>

    /**
     * The "method" part defaults to HOMEPAGE_COMMON_MODULE, the companion constant that matches
     * this path. Creating the body with a null media type sends the text with no Content-Type on
     * that part.
     */
    @Multipart
    @POST("api/rest/mallapp/common/module/fetch")
    fun getHomepageCommonModule(
        @Part("method") method: RequestBody = RequestBody.create(null, HOMEPAGE_COMMON_MODULE),
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<HomepageCommonModuleResponse>>

    /**
     * As with getHomepageModule, the header map applies only to this one call.
     */
    @Multipart
    @POST("api/rest/mallapp/store/category/fetch")
    fun getHomepageCategory(
        @HeaderMap headers: Map<String, String> = emptyMap(),
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<List<HomepageCategoryResponse>>>

    @Multipart
    @POST("api/rest/levin/userPoint/fetch")
    fun getUserPoint(
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<PointDetail>>

    @Multipart
    @POST("api/restlevin.sign.detail")
    fun getSignPoint(
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<UserSignDetailResponse>>

    /**
     * Has no default for biz_content, so the caller must build the parameters. The same holds for
     * querySubscriptionStatus, uploadLoginInfo and both newbie calls.
     */
    @Multipart
    @POST("api/rest/mall/user/group/fetch")
    fun getUserGroup(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<UserGroupResponse>>

    /**
     * The "method" default is a literal equal to SUBSCRIBE, not a reference to it, so editing one
     * leaves the other unchanged.
     */
    @Multipart
    @POST("api/rest/mall/email/subscribe")
    fun subscribe(
        @Part("method") method: RequestBody = RequestBody.create(null, "/mall/email/subscribe"),
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<SubscribeResponse>>

    /**
     * 查询订阅状态
     */
    @Multipart
    @POST("api/rest/amp/unsubscribe/check")
    fun querySubscriptionStatus(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<SubscriptionStatusResponse>>

    /**
     * Sends the body as raw JSON instead of a multipart form, and the fixed Content-Type header
     * declares that format. There is no default, so the caller supplies the body.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("api/rest/gmp/user/agree/privacy/policy/report")
    fun uploadPrivacyAgreement(
        @Body body: RequestBody
    ): Observable<HttpMallResponse<Any?>>

    /**
     * The "method" literal keeps the trailing slash, as LOGIN_SAVE and the POST path do.
     */
    @Multipart
    @POST("api/rest/levin/app/first/login/save/")
    fun uploadLoginInfo(
        @Part("method") method: RequestBody = RequestBody.create(null,"/levin/app/first/login/save/"),
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<Any?>>

    /**
     * The "method" default repeats the text of MALL_PRIVACY_NOTICE_FETCH as a literal.
     */
    @Multipart
    @POST("api/rest/mall/privacy/notice/fetch")
    fun getPrivacyPolicyModule (
        @Part("method") method: RequestBody = RequestBody.create(null,"/mall/privacy/notice/fetch"),
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<PrivacyPolicyModuleResponse>>

    /**
     * Unlike most calls here, this one requires the caller to build biz_content, while "method"
     * still has a default.
     */
    @Multipart
    @POST("api/rest/levin/newbie/receive/coupon")
    fun getNewBieCoupon(
        @Part("method") method: RequestBody = RequestBody.create(null,"/levin/newbie/receive/coupon"),
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<NewbieReceiveResponse>>

    @Multipart
    @POST("api/rest/levin/newbie/page/info")
    fun getNewBieDetail (
        @Part("method") method: RequestBody = RequestBody.create(null,"/levin/newbie/page/info"),
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<NewBieDetailResponse>>

    /**
     * Sends only biz_content, with no "method" part, and decodes a list of guide configurations.
     */
    @Multipart
    @POST("api/rest/basex/guide/config/v2")
    fun getNoticeDialogInfo (
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<List<NoticeGuideConfigResponse>>>

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    fun currentBind(
        @Url url: String = ParameterValue.MEMBER_HOST + "/membercore/device/current",
        @Body requestBody: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<CurrentDeviceResponse>>

    /**
     * Follows the same scheme as currentBind: it uses an absolute MEMBER_HOST address and a
     * default body, but targets the bind path.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    fun deviceBind(
        @Url url: String = ParameterValue.MEMBER_HOST + "/membercore/device/bind",
        @Body requestBody: RequestBody = HttpParameterHelper.createDefaultParameters()
    ): Observable<HttpMallResponse<DeviceBindResponse>>
	
    /**
     * Holds path names without the "api/rest" prefix, in the form the "method" parts use. Of the
     * calls above, only getHomepageCommonModule refers to one of these constants by name.
     */
    companion object {
        const val HOMEPAGE_MODULE = "/mallapp/store/module/fetch"
        const val RECEIVE_COUPON = "/mall/coupon/receive/list"
        const val HOMEPAGE_COUPON = "/mallapp/store/coupon/activity/query"
        const val HOMEPAGE_COMMON_MODULE = "/mallapp/common/module/fetch"
        const val HOMEPAGE_CATEGORY = "/mallapp/store/category/fetch"
        const val USER_POINT_FETCH = "/levin/userPoint/fetch"
        const val SUBSCRIBE = "/mall/email/subscribe"
        // Unlike its neighbours, this value is a dotted key and not a request path.
        const val WHITE_LIST = "mall.homepage.h5.domain.whitelist"
        const val LOGIN_SAVE = "/levin/app/first/login/save/"
        const val MALL_PRIVACY_NOTICE_FETCH = "/mall/privacy/notice/fetch"
        const val NEWBIE_COUPON = "/levin/newbie/receive/coupon"
        const val PRIVACY_AGREE_REPORT = "/gmp/user/agree/privacy/policy/report"
        const val NEWBIE_DETAIL = "/levin/newbie/page/info"
        const val NOTICE_GUIDE_CONFIG = "/basex/guide/config/v2"
        const val LOGIN_SUBSCRIPTION_STATUS = "/amp/unsubscribe/check"
        const val SIGN_POINT_DETAIL = "levin.sign.detail"
        const val MALL_USER_GROUP_FETCH = "/mall/user/group/fetch"

    }
}
