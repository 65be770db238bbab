/*
 * Router-provided service of the message centre. It supplies the centre's activity, an intent for
 * it or a direct start, and an Observable of unread counts; MessageServiceHelper looks it up
 * through HTAliasRouter.
 */
package com.heytap.store.message.service

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.heytap.store.message.service.bean.UnreadCountResponse
import com.heytap.store.platform.htrouter.facade.template.IProvider
import io.reactivex.Observable

/**
 * 消息中心服务接口 (router path "/message/messageService")
 */
interface IMessageService : IProvider {
    fun getMessageActivity(): Activity

    fun intentFor(context: Context): Intent

    fun startMessageActivity(context: Context)

    fun obsMessageRead(): Observable<UnreadCountResponse>
}
