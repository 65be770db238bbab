/*
 * Wraps four message-centre requests (categories, message list, app config, mark-as-read) as
 * observables of type l. Each method gets a MessageService from RetrofitManager, subscribes on the
 * scheduler from io.reactivex.d0.a_2.c() and maps the HttpMallResponse to a typed result. Every
 * mapper casts the response's untyped data field. The list mappers fall back to an empty list when
 * data is null. An AppService is looked up once, lazily, and only the message-list body uses it.
 */
package com.heytap.store.message.impl.viewmodel

import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.message.impl.api.MessageService
import com.heytap.store.message.impl.api.response.CommonConfigResponse
import com.heytap.store.message.impl.api.response.MessageCategoryResponse
import com.heytap.store.message.impl.api.response.MessageResponse
import com.heytap.store.platform.htrouter.core.service.ServiceRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import io.reactivex.l
import okhttp3.RequestBody

class MessageViewModel : BaseViewModel() {

    /**
     * The service lookup runs on first access, not at construction; after that the same result is
     * reused.
     */
    private val appServiceLazy = lazy {
        ServiceRouter.getInstance().getService(AppService::class.java)
    }
    private val appService: AppService?
        get() = appServiceLazy.value

    /**
     * 获取消息分类列表
     */
    fun getCategories(): l<List<MessageCategoryResponse>> =
        RetrofitManager.getApiService(MessageService::class.java)
            .getMessageCategory2()
            .subscribeOn(io.reactivex.d0.a_2.c())
            .map {
                toCategoryList(it)
            }

    /**
     * 根据消息分类ID，获取消息列表
     */
    fun getMessages(messageTypeId: Int, lastMessageId: String): l<List<MessageResponse>> =
        RetrofitManager.getApiService(MessageService::class.java)
            .getMessageList2(body = createMessageListBody(messageTypeId, lastMessageId))
            .subscribeOn(io.reactivex.d0.a_2.c())
            .map {
                toMessageList(it)
            }

    /**
     * 获取app配置信息
     */
    fun getConfig(configKey: String): l<CommonConfigResponse> =
        RetrofitManager.getApiService(MessageService::class.java)
            .getCommonConfig2(body = HttpParameterHelper.createRequestBody(Pair("configKey", configKey)))
            .subscribeOn(io.reactivex.d0.a_2.c())
            .map {
                toCommonConfig(it)
            }

    /**
     * 标记消息已读
     */
    fun markRead(message: MessageResponse): l<List<Any?>> =
        RetrofitManager.getApiService(MessageService::class.java)
            .setMessageRead2(body = createMessageIdBody(message.messageId ?: ""))
            .subscribeOn(io.reactivex.d0.a_2.c())
            .map {
                toObjectList(it)
            }

    private fun createMessageIdBody(messageId: String) = HttpParameterHelper.createRequestBody(
        Pair("messageId", messageId)
    )

    /**
     * 请求消息列表Body
     */
    private fun createMessageListBody(messageTypeId: Int, messageId: String): RequestBody {
        val messageParam: MutableList<Pair<String, Any?>> = mutableListOf()
        messageParam.add(Pair("messageTypeId", messageTypeId))
        // Paging key: getMessages(3, "") sends only messageTypeId=3, while getMessages(3, "m9")
        // also sends lastMessageId="m9".
        if (messageId.isNotEmpty()) {
            messageParam.add(Pair("lastMessageId", messageId))
        }
        // Throws NullPointerException if ServiceRouter returned no AppService.
        return appService!!.createRequestParameters(*messageParam.toTypedArray())
    }

    private fun toCategoryList(it: HttpMallResponse): List<MessageCategoryResponse> {
        // The cast checks only that data is a List, not its element type, so mismatched elements
        // fail later where they are read.
        return (it.data as List<MessageCategoryResponse>?) ?: listOf()
    }

    private fun toMessageList(it: HttpMallResponse): List<MessageResponse> {
        return (it.data as List<MessageResponse>?) ?: listOf()
    }

    private fun toCommonConfig(it: HttpMallResponse): CommonConfigResponse? {
        // Unlike the list mappers, this returns null when data is null.
        return it.data as CommonConfigResponse?
    }

    private fun toObjectList(it: HttpMallResponse): List<Any?> {
        return (it.data as List<Any?>?) ?: listOf()
    }
}
