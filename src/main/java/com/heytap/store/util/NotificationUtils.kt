/*
 * getUnreadMessageCount posts the count on the RxBus under RX_EVENT_MESSAGE_COUNT, and
 * toMsgCountObservable listens on that same key, so the two meet through the bus.
 */
package com.heytap.store.util

import android.annotation.SuppressLint
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.businessbase.ConstantEvent
import com.heytap.store.message.service.IMessageService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The unread count of the message centre: fetched from the message service and handed to whoever listens for it
 * (the message buttons of the home and Me pages).
 */
object NotificationUtils {

    @SuppressLint("CheckResult")
    fun getUnreadMessageCount() {
        // With no message service registered, nothing is posted.
        val service = HTAliasRouter.getInstance().getService(IMessageService::class.java) ?: return
        // A null count is posted as 0. Errors are only printed, so listeners get no event for
        // them.
        service.obsMessageRead()
            .subscribeOn(Schedulers.io())
            .subscribe({ RxBus.get().sendEvent(ConstantEvent.RX_EVENT_MESSAGE_COUNT, it.newMessageCount ?: 0) },
                RxAction.errorPrint("getUnreadMessageCount"))
    }

    /**
     * Asks for java.lang.Integer, because the posted count travels boxed.
     */
    fun toMsgCountObservable(): Observable<Int> =
        RxBus.get().receiveEvent(ConstantEvent.RX_EVENT_MESSAGE_COUNT, Int::class.javaObjectType)
}
