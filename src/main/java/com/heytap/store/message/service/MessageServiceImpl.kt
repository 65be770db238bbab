package com.heytap.store.message.service

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.heytap.store.businessbase.http.response.HttpMallResponse
import com.heytap.store.message.impl.MessageActivity
import com.heytap.store.message.api.MessageService
import com.heytap.store.message.service.bean.UnreadCountResponse
import com.heytap.store.platform.htrouter.facade.annotations.Route
import com.heytap.store.platform.network.RetrofitManager

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 消息中心服务接口实现
 */
@Route(path = "/message/messageService")
internal class MessageServiceImpl : IMessageService {
    override fun init(context: Context?) {
    }

    override fun getMessageActivity(): Activity {
        // Builds a new activity instance on each call rather than returning a running one.
        return MessageActivity()
    }

    override fun intentFor(context: Context): Intent {
        return MessageActivity.intentFor(context)
    }

    override fun startMessageActivity(context: Context) {
        MessageActivity.startActivity(context)
    }

    override fun obsMessageRead(): Observable<UnreadCountResponse> {
        val httpMallResPojo = RetrofitManager.getApiService(MessageService::class.java).getUnreadMessageCount()
        // Replies are delivered on the main thread, and only the data payload of each response
        // reaches subscribers.
        return httpMallResPojo.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).map {
            extractMessage(it)
        }
    }

    /**
     * Returns the response's data with no check of status or code; no data reads as an empty count (Rx maps may not emit null).
     */
    private fun extractMessage(response: HttpMallResponse<UnreadCountResponse>): UnreadCountResponse {
        return response.data ?: UnreadCountResponse()
    }


}
