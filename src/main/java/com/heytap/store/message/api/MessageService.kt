/*
 * Declares the Retrofit calls of the message center: common config, category tabs, per-category
 * message lists, unread count, marking messages read, and fetching and uploading guide data. Every
 * call is a multipart POST with one "biz_content" part and returns an RxJava Observable of
 * HttpMallResponse, so the request runs only once a caller subscribes. Each path is API_REST
 * followed by an endpoint constant. For example, "api/rest" + "/mall/common/config/fetch" gives
 * "api/rest/mall/common/config/fetch", and because that has no leading slash it resolves against
 * the path of the base URL.
 */
package com.heytap.store.message.api

import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.message.data.CommonConfigResponse
import com.heytap.store.message.data.MessageCategoryResponse
import com.heytap.store.message.data.TipBarGuideConfigResponse
import com.heytap.store.message.data.UserMessageModule
import com.heytap.store.message.service.bean.UnreadCountResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The category and unread-count calls default their body to
 * HttpParameterHelper.createDefaultParameters(), which is built afresh on each call that omits it.
 * The other calls need a body built by the caller.
 */
interface MessageService {

    /**
     * The endpoint constants are private and are used only in the method annotations. Each one
     * begins with a slash so that it joins cleanly onto API_REST.
     */
    companion object {
        /**
         * base url.
         */
        private const val API_REST = "api/rest"
        /**
         * 公共配置
         */
        private const val ACCOUNT_CONFIG_FETCH = "/mall/common/config/fetch"

        /**
         * 新消息中心导航栏
         */
        private const val ACCOUNT_MESSAGE_CATEGORIES_NEW =
            "/mallapp/account/message/categories/fetch"

        /**
         * 新消息中心首页
         */
        private const val ACCOUNT_MESSAGE_LIST_NEW =
            "/mallapp/account/category/messages/fetch"

        /**
         * 未读消息数量
         */
        private const val ACCOUNT_UNREAD_MESSAGE_COUNT = "/mallapp/account/message/new/count/fetch"

        /**
         * 消息已读
         */
        private const val ACCOUNT_MESSAGE_READ = "/mallapp/account/message/read/update"

        /**
         * 引导信息
         */
        private const val GUIDE_CONFIG = "/basex/guide/config/v2"

        /**
         * 上传引导交互数据
         */
        private const val GUIDE_ACTION_UPLOAD = "/mall/user/guide/action/upload"

    }


    /**
     * 获取公共配置
     */
    @Multipart
    @POST("${API_REST}${ACCOUNT_CONFIG_FETCH}")
    fun getCommonConfig(
        @Part("biz_content") bizContent: RequestBody,
    ): Observable<HttpMallResponse<CommonConfigResponse>>

    /**
     * 获取消息中心新接口
     */
    @Multipart
    @POST("${API_REST}${ACCOUNT_MESSAGE_CATEGORIES_NEW}")
    fun getMessageCategoryNew(
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters(),
    ): Observable<HttpMallResponse<List<MessageCategoryResponse>>>

    /**
     * 获取消息详情 新接口
     */
    @Multipart
    @POST("${API_REST}${ACCOUNT_MESSAGE_LIST_NEW}")
    fun getMessageListNew(@Part("biz_content") bizContent: RequestBody): Observable<HttpMallResponse<List<UserMessageModule>>>

    /**
     * 获取未读消息数
     */
    @Multipart
    @POST("${API_REST}${ACCOUNT_UNREAD_MESSAGE_COUNT}")
    fun getUnreadMessageCount(
        @Part("biz_content") bizContent: RequestBody = HttpParameterHelper.createDefaultParameters(),
    ): Observable<HttpMallResponse<UnreadCountResponse>>

    /**
     * 消息已读修改
     */
    @Multipart
    @POST("${API_REST}${ACCOUNT_MESSAGE_READ}")
    fun setMessageRead(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<List<Any>>>

    /**
     * 获取引导配置
     */
    @Multipart
    @POST("${API_REST}${GUIDE_CONFIG}")
    fun getGuideConfig(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<List<TipBarGuideConfigResponse>>>

    /**
     * 上传用户引导交互数据
     */
    @Multipart
    @POST("${API_REST}${GUIDE_ACTION_UPLOAD}")
    fun uploadGuideAction(
        @Part("biz_content") bizContent: RequestBody
    ): Observable<HttpMallResponse<Any>>

}
