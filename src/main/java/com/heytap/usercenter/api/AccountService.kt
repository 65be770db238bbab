/*
 * Declares the Retrofit endpoints for the account area of the mall: profile, membership, settings,
 * menu, orders, payment, cart, notice and guide configuration, device data and version. Each
 * method is a multipart POST whose path is "api/rest" followed by the route in a companion
 * constant. Each returns an RxJava Observable of a response wrapper, so the request goes out only
 * when the stream is subscribed. Most bodies default to a parameter set from the router's
 * AppService, while the order, payment, cart, notice and guide calls need a body built by the
 * caller.
 */
package com.heytap.usercenter.api

import com.heytap.store.base.core.bean.VersionResponse
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.businessbase.bean.CommonNotificationGuideConfigResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.usercenter.data.AccountOrderCountResponse
import com.heytap.usercenter.data.AccountOrderListResponse
import com.heytap.usercenter.data.AccountResponse
import com.heytap.usercenter.data.DeviceModulesResponse
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.http.response.account.HttpOrderListResponse
import com.heytap.usercenter.data.MessageNoticeResponse
import com.heytap.store.order.models.bean.OrderResponseInfo
import com.heytap.usercenter.data.PayInfoResponse
import com.heytap.store.http.response.account.SettingResponse
import com.heytap.usercenter.data.VipMemberShipInfoResponse
import com.heytap.usercenter.data.support.SupportLayoutResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.http.HeaderMap
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit builds the implementation at runtime. The paths have no leading slash, so they resolve
 * relative to the base URL of whichever Retrofit instance creates this service.
 */
interface AccountService {

    /**
     * The constants that start with "/" equal the annotation paths with the "api/rest" prefix
     * removed, and several are also sent as the "method" form part. The dotted constants use a
     * separate, name-style identifier form.
     */
    companion object {

        /**
         * Route for getSupportLayoutFetch; "api/rest" + this value gives that method's annotation
         * path.
         */
        const val SUPPORT_LAYOUT_FETCH = "/mallapp/support/layout/fetch"

        /**
         * 获取账户信息
         */
        const val ACCOUNT_MEMBER_INFO = "/mall/account/info/fetch"

        /**
         * 获取VIP 会员信息
         */
        const val ACCOUNT_VIP_MEMBER_INFO = "/mall/account/member/fetch"

        /**
         * 获取账户设置信息
         */
        const val ACCOUNT_FETCH_SETTING = "/mall/account/settings/fetch"

        /**
         * 获取个人中心tab菜单
         */
        const val ACCOUNT_MENU = "/mallapp/account/menu/fetch"

        /**
         * 获取简单版本信息
         */
        const val ACCOUNT_FETCH_VERSION = "/mallapp/softversion/fetch"

        /**
         * 获取以旧换新和绑定设备列表
         */
        const val ACCOUNT_TRADE_ID_AND_BIND_DEVICE = "/mallapp/account/page/fetch"

        /**
         * 保存账户设置信息
         */
        const val ACCOUNT_SAVE_SETTING = "/mallapp/account/settings/save"

        /**
         * 获取订单列表
         */
        const val ACCOUNT_ORDER_LIST = "/mall/trade/order/list"

        /**
         * 支付
         */
        const val ACCOUNT_PAYMENT_PAY = "/mall/payment/pay"

        /**
         * 获取订单状态及数量
         */
        const val ACCOUNT_ORDER_COUNT = "/mall/order/status/count"

        /**
         * queryNoticeConfig sends this as its default "method" part, and the URL carries the same
         * route.
         */
        const val NOTICE_CONFIG_QUERY = "/basex/message/notice/config/query"

        /**
         * 刷新通知配置信息
         */
        const val NOTICE_CONFIG_REFRESH = "/basex/message/notice/config/refresh"

        /**
         * 批量添加购物车
         */
        const val ACCOUNT_CART_BATCH_ADD = "/mall/trade/cart/add"

        /**
         * Private, so only this companion can reach it; it matches getGuideConfig's path, which is
         * written there as a literal.
         */
        private const val GUIDE_CONFIG = "/basex/guide/config/v2"

        /**
         * Matches uploadGuideAction's path in the same way.
         */
        private const val GUIDE_ACTION_UPLOAD = "/mall/user/guide/action/upload"

        /**
         * 获取会员权益
         */
        const val ACCOUNT_BENEFIT = "mallapp.account.benifits.fetch"


        /**
         * 获取优惠券积分数
         */
        const val ACCOUNT_COUPON_POINT = "mallapp.account.coupon.point.count.fetch"

        /**
         * token to session
         */
        const val ACCOUNT_TOKEN_TO_SESSION = "mall.account.token.toSession"

        /**
         * 获取订单列表
         */
        const val MALL_ORDER_LIST = "/review/order/list"

    }

    /**
     * Sends two parts. "method" carries the route string as a body with no media type.
     * "biz_content" defaults to AppService's default parameters, evaluated afresh on each call
     * that omits it. If the router has no AppService or the call yields null, an empty body with
     * no content type is sent instead.
     */
    @POST("api/rest/mallapp/account/menu/fetch")
    @Multipart
    fun getMenuList(
        @Part("method") method: RequestBody = ACCOUNT_MENU.toRequestBody(),
        @Part("biz_content") bizContent: RequestBody = HTAliasRouter.getInstance().getService(AppService::class.java)?.createDefaultParameters() ?: RequestBody.create(null, "")
    ): Observable<HttpMallResponse<List<ActionResponse>>>

    /**
     * Unlike getMenuList, no "method" part is sent; only biz_content goes out, with the same
     * empty-body fallback.
     */
    @POST("api/rest/mall/account/info/fetch")
    @Multipart
    fun getAccountInfo(
        @Part("biz_content") bizContent: RequestBody = HTAliasRouter.getInstance().getService(AppService::class.java)?.createDefaultParameters() ?: RequestBody.create(null, "")
    ): Observable<HttpMallResponse<AccountResponse>>

    /**
     * 获取VIP 会员信息
     */
    @POST("api/rest/mall/account/member/fetch")
    @Multipart
    fun getVipMemberShipInfo(
        @Part("biz_content") bizContent: RequestBody = HTAliasRouter.getInstance().getService(AppService::class.java)?.createDefaultParameters() ?: RequestBody.create(null, "")
    ): Observable<HttpMallResponse<VipMemberShipInfoResponse>>

    /**
     * Reads the settings into a SettingResponse, while saveSetting below returns an untyped Any
     * payload.
     */
    @POST("api/rest/mall/account/settings/fetch")
    @Multipart
    fun fetchSetting(
        @Part("biz_content") bizContent: RequestBody = HTAliasRouter.getInstance().getService(AppService::class.java)?.createDefaultParameters() ?: RequestBody.create(null, "")
    ): Observable<HttpMallResponse<SettingResponse>>

    /**
     * The default body is the same generic parameter set the read calls use, so a caller storing
     * changes has to pass its own biz_content.
     */
    @POST("api/rest/mallapp/account/settings/save")
    @Multipart
    fun saveSetting(
        @Part("biz_content") bizContent: RequestBody = HTAliasRouter.getInstance().getService(AppService::class.java)?.createDefaultParameters() ?: RequestBody.create(null, "")
    ): Observable<HttpMallResponse<Any>>

    /**
     * Headers are optional and empty by default, but biz_content has no default, so the caller
     * must build the query body. The result uses HttpOrderListResponse rather than
     * HttpMallResponse, as do payment and cart-add.
     */
    @POST("api/rest/mall/trade/order/list")
    @Multipart
    fun getOrderList(
        @HeaderMap headers: Map<String,String> = emptyMap(), @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpOrderListResponse<List<AccountOrderListResponse>>>

    /**
     * Headers and body are both required, so a caller with no extra headers must still pass an
     * empty map.
     */
    @POST("api/rest/mall/payment/pay")
    @Multipart
    fun toPayWithHeaders(
        @HeaderMap headers: Map<String, String>, @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpOrderListResponse<PayInfoResponse>>

    /**
     * Uses the default biz_content, so order counts are requested with the same generic parameters
     * as the profile calls, and the result is a list.
     */
    @POST("api/rest/mall/order/status/count")
    @Multipart
    fun getOrderCount(
        @Part("biz_content") bizContent: RequestBody = HTAliasRouter.getInstance().getService(AppService::class.java)?.createDefaultParameters() ?: RequestBody.create(null, "")
    ): Observable<HttpMallResponse<List<AccountOrderCountResponse>>>

    /**
     * "method" defaults to NOTICE_CONFIG_QUERY, which mirrors the URL; biz_content must be
     * supplied.
     */
    @POST("api/rest/basex/message/notice/config/query")
    @Multipart
    fun queryNoticeConfig(
        @Part("method") method: RequestBody= NOTICE_CONFIG_QUERY.toRequestBody(),
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<MessageNoticeResponse>>

    /**
     * 执行通知操作
     */
    @POST("api/rest/basex/message/notice/config/refresh")
    @Multipart
    fun turnOnOperationNotice(
        @Part("method") method: RequestBody= NOTICE_CONFIG_REFRESH.toRequestBody(),
        @Part("biz_content") bizContent: RequestBody
    ): Observable<com.heytap.store.businessbase.http.response.HttpMallResponse<Any>>

    /**
     * Works like toPayWithHeaders: explicit headers and body, an HttpOrderListResponse wrapper and
     * an untyped payload.
     */
    @POST("api/rest/mall/trade/cart/add")
    @Multipart
    fun addCartBatchWithHeaders(
        @HeaderMap headers: Map<String, String>, @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpOrderListResponse<Any>>

    /**
     * The body is required, and the result is parsed as a list of guide configurations.
     */
    @POST("api/rest/basex/guide/config/v2")
    @Multipart
    fun getGuideConfig(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<List<CommonNotificationGuideConfigResponse>>>

    /**
     * The body is required, and the payload is typed Any, so the result is not parsed into a
     * specific model.
     */
    @POST("api/rest/mall/user/guide/action/upload")
    @Multipart
    fun uploadGuideAction(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<Any>>

    /**
     * Uses the default body with the AppService fallback; its route is SUPPORT_LAYOUT_FETCH.
     */
    @POST("api/rest/mallapp/support/layout/fetch")
    @Multipart
    fun getSupportLayoutFetch(@Part("biz_content") bizContent: RequestBody = HTAliasRouter.getInstance().getService(AppService::class.java)?.createDefaultParameters() ?: RequestBody.create(null, "")): Observable<HttpMallResponse<SupportLayoutResponse>>


    /**
     * Its route is ACCOUNT_TRADE_ID_AND_BIND_DEVICE, and the trade-in and bound-device data arrive
     * together in one DeviceModulesResponse.
     */
    @POST("api/rest/mallapp/account/page/fetch")
    @Multipart
    fun getTradeInAndBindDevice(@Part("biz_content") bizContent: RequestBody = HTAliasRouter.getInstance().getService(AppService::class.java)?.createDefaultParameters() ?: RequestBody.create(null, "")): Observable<HttpMallResponse<DeviceModulesResponse>>


    /**
     * The body default spans two lines but works as in getMenuList, giving the default parameters
     * or an empty body; "method" carries ACCOUNT_FETCH_VERSION.
     */
    @POST("api/rest/mallapp/softversion/fetch")
    @Multipart
    fun fetchVersion(
        @Part("method") method: RequestBody = ACCOUNT_FETCH_VERSION.toRequestBody(),
        @Part("biz_content") bizContent: RequestBody = HTAliasRouter.getInstance()
            .getService(AppService::class.java)?.createDefaultParameters() ?: RequestBody.create(null, "")
    ): Observable<com.heytap.store.businessbase.http.response.HttpMallResponse<VersionResponse>>

    /**
     * Targets the review order list. "method" defaults to MALL_ORDER_LIST, the body is required,
     * and the result is parsed into OrderResponseInfo.
     */
    @POST("api/rest/review/order/list")
    @Multipart
    fun getOrders(
        @Part("method") method: RequestBody = MALL_ORDER_LIST.toRequestBody(),
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<OrderResponseInfo>>

}
