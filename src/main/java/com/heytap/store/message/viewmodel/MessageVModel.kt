/*
 * Loads message-centre data over the MessageService Retrofit API with RxJava: a tip-bar guide
 * config, the category list and paged message lists, plus marking a message read and reporting a
 * guide action. Message pages enter through getMessageListNew; a refresh of the ALL category first
 * fetches a common config through obsCommonConfig. Both paths end in getMessageResponseList, which
 * flattens modules into ordered MessageEntity rows. The per-category lastStyle map is shared
 * across pages so a module title row is not repeated when the next page continues the same style.
 * Modules with no style or messages with no id are reported as APM events after each flatten.
 */
package com.heytap.store.message.viewmodel

import com.heytap.store.base.core.datareport.DataReportHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.businessbase.helpers.HttpParameterHelper
import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.message.api.MessageService
import com.heytap.store.message.component.message.MessageEntity
import com.heytap.store.message.data.CommonConfigResponse
import com.heytap.store.message.data.MessageCategoryResponse
import com.heytap.store.message.data.TipBarGuideConfigResponse
import com.heytap.store.message.data.UserMessageModule
import com.heytap.store.message.enums.CategoryId
import com.heytap.store.message.enums.MessageStyle
import com.heytap.store.message.impl.R
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel
import com.heytap.store.platform.network.RetrofitManager
import com.heytap.store.platform.tools.GsonUtils
import com.heytap.store.platform.tools.ResourcesUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class MessageVModel : BaseViewModel() {

    companion object {
        /**
         * Config key sent to getCommonConfig when a refresh of the ALL category needs the
         * promotion config.
         */
        private const val STORE_NOTICE_CONFIG = "storeNoticeConfig"
    }

    /**
     * Resolved once through the router and may be null; getMessageListNew and setMessageRead
     * dereference it with !!, so both need an AppService to be registered.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * Cleared and refilled from each category response inside map; with no observeOn there, this
     * happens on the io thread.
     */
    var messageCategoryList: ArrayList<MessageCategoryResponse> = ArrayList()

    /**
     * Maps categoryId to the style of the last module with a non-null style seen for that
     * category, so paging can tell whether a new page continues the previous module.
     */
    private var lastStyle: HashMap<String, Int>? = hashMapOf()

    fun fetchGuideConfig(): Observable<TipBarGuideConfigResponse?> {
        return RetrofitManager.getApiService(MessageService::class.java)
            .getGuideConfig(
                HttpParameterHelper.createParameters(
                    "guideScene" to "STORE_MESSAGE_PAGE",
                    "channel" to "APP",
                    "businessLine" to "MALL"
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // Only the first config in the list is used. An empty or null list emits nothing.
                it.data?.getOrNull(0)?.let { first -> Observable.just<TipBarGuideConfigResponse?>(first) }
                    ?: Observable.empty<TipBarGuideConfigResponse?>()
            }
    }

    /**
     * 获取消息类型列表
     */
    fun getMessageCategory(): Observable<List<MessageCategoryResponse>?> {
        // No observeOn here, so the map step and the subscriber run on the io thread unless the
        // caller switches threads.
        return RetrofitManager.getApiService(MessageService::class.java)
            .getMessageCategoryNew()
            .subscribeOn(Schedulers.io())
            .map { httpResponse ->
                messageCategoryList.clear()
                httpResponse.data?.let {
                    messageCategoryList.addAll(it)
                }
                httpResponse.data
            }
    }

    /**
     * 获取消息列表
     */
    fun getMessageListNew(
        categoryId: String,
        currentPage: Int,
        isRefresh: Boolean
    ): Observable<LinkedHashSet<MessageEntity?>> {
        return RetrofitManager.getApiService(MessageService::class.java)
            .getMessageListNew(
                appService!!.createRequestParameters(
                    "categoryId" to categoryId,
                    "currentPage" to currentPage
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                when {
                    // Refreshing ALL adds the promotion row when the config is switched on and
                    // forces every module title, whatever lastStyle holds.
                    CategoryId.ALL.value == categoryId && isRefresh -> {
                        obsCommonConfig(response, categoryId)
                    }
                    else -> {
                        // Example: page 1 ends with a style-3 module, so page 2 starting with
                        // style 3 gets no title row; a refresh removes the entry, so the first
                        // module gets its title again.
                        if (isRefresh) lastStyle?.remove(categoryId)
                        getMessageResponseList(response, null, categoryId, false, false)
                    }
                }
            }
    }

    /**
     * 标记消息为已读
     */
    fun setMessageRead(messageId: String): Observable<Any?> {
        // Like getMessageCategory, this has no observeOn, so results arrive on the io thread.
        return RetrofitManager.getApiService(MessageService::class.java)
            .setMessageRead(
                appService!!.createRequestParameters(
                    "messageId" to messageId
                )
            )
            .subscribeOn(Schedulers.io())
            .map {
                // Only the data field of the response is passed downstream.
                it.data
            }
    }

    /**
     * 更新引导状态
     */
    fun uploadGuideAction(guideId: String, userAction: String) {
        // Fire and forget: the result is ignored and errors are only logged under the
        // uploadGuideAction tag.
        RetrofitManager.getApiService(MessageService::class.java)
            .uploadGuideAction(HttpParameterHelper.createParameters(
                "guideChannel" to "APP",
                "guideId" to guideId,
                "userAction" to userAction
            ))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("uploadGuideAction"))
    }

    /**
     * Builds the rows in display order: an optional promotion row, then, for each module, an
     * optional title row followed by one row per message. It emits them as a single-item
     * Observable.
     */
    private fun getMessageResponseList(
        response: HttpMallResponse<List<UserMessageModule>>?,
        configResponse: CommonConfigResponse? = null,
        categoryId: String,
        isAddWhatsApp: Boolean,
        isAddTitle: Boolean
    ): Observable<LinkedHashSet<MessageEntity?>> {
        // LinkedHashSet keeps rows in insertion order.
        val messageEntityList = LinkedHashSet<MessageEntity?>()
        // The promotion row goes first, and only when both the caller and the config's switchOn
        // allow it.
        if (isAddWhatsApp && configResponse != null && configResponse.switchOn == true) {
            val messageEntity = MessageEntity()
            messageEntity.moduleTitle =
                ResourcesUtils.getResources().getString(R.string.str_Promotion_title)
            messageEntity.style = MessageStyle.WHATSAPP_PROMOTION.value
            messageEntity.commonConfigResponse = configResponse
            messageEntityList.add(messageEntity)
        }
        if (response != null) {
            response.data?.forEach { module ->
                if (lastStyle?.get(categoryId) != module.style || isAddTitle) {
                    // A title row is added only when the module has a non-empty title, even if the
                    // style changed.
                    if (!module.moduleTitle.isNullOrEmpty()) {
                        val messageEntity = MessageEntity()
                        messageEntity.moduleTitle = module.moduleTitle
                        messageEntity.style = MessageStyle.TITLE.value
                        messageEntityList.add(messageEntity)
                    }
                }
                // Updated after every module, so later modules on the same page compare with the
                // previous module. Example: styles 1, 1, 2 with no entry and isAddTitle false give
                // title rows before the first and third modules only. A null style leaves the
                // entry unchanged.
                module.style?.let { lastStyle?.put(categoryId, it) }

                module.messages?.forEach { message ->
                    val messageEntity = MessageEntity(
                        action = message?.action,
                        content = message?.content,
                        image = message?.image,
                        messageId = message?.messageId,
                        status = message?.status,
                        createTime = message?.createTime,
                        title = message?.title
                    )
                    // Each message row carries its module's title and style so the list can render
                    // it.
                    messageEntity.moduleTitle = module.moduleTitle
                    messageEntity.style = module.style
                    messageEntityList.add(messageEntity)
                }
            }
        }
        // Runs even when response is null; in that case nothing is reported.
        reportMessageIsNull(response)
        return Observable.just(messageEntityList)
    }

    private fun obsCommonConfig(
        userMessageModuleList: HttpMallResponse<List<UserMessageModule>>,
        categoryId: String
    ): Observable<LinkedHashSet<MessageEntity?>> {
        // The config request runs on a new thread, and flattening happens back on the main thread.
        return RetrofitManager.getApiService(MessageService::class.java)
            .getCommonConfig(
                HttpParameterHelper.createParameters(
                    "configKey" to STORE_NOTICE_CONFIG
                )
            )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                getMessageResponseList(userMessageModuleList, response.data, categoryId, true, true)
            }
    }

    /**
     * Scans every module and message. Each of the two events fires at most once per call and
     * carries the whole response serialized as JSON.
     */
    private fun reportMessageIsNull(
        response: HttpMallResponse<List<UserMessageModule>>?,
    ) {
        var isNullStyle = false
        var isMessageIdNull = false
        if (response != null && response.data != null) {
            response.data?.forEach { module ->
                if (module.style == null) {
                    isNullStyle = true
                }
                module.messages?.forEach { message ->
                    if (message?.messageId.isNullOrEmpty()) {
                        isMessageIdNull = true
                    }
                }
            }
        }
        if (isNullStyle) {
            DataReportHelper.getDataReporter()
                ?.onEvent(
                    "app_platform_apm",
                    "message_style_non",
                    mapOf(
                        "message_data" to GsonUtils.toJson(response)
                    )
                )
        }
        if (isMessageIdNull) {
            DataReportHelper.getDataReporter()
                ?.onEvent(
                    "app_platform_apm",
                    "message_message_id_non",
                    mapOf(
                        "message_data" to GsonUtils.toJson(response)
                    )
                )
        }
    }
}
