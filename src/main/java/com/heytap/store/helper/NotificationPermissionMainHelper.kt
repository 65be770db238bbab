/*
 * Listens for home-screen requests to ask for notification permission and counts the user's
 * rejections. initRequestNotificationPermissionObserver subscribes to an RxBus event. Each event
 * resets the guide state, records whether it came from the saas home action together with its
 * guide id, marks the request as coming from elsewhere and runs the ask callback.
 * setRejectNotificationPermissionCount, called when the user declines, raises the shared counter
 * in MessageServiceHelper and may report a close. It does nothing until at least one event has
 * arrived, since isFromOthers starts false.
 */
package com.heytap.store.helper

import android.app.Activity
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.message.service.MessageServiceHelper
import com.heytap.store.viewmodel.MainViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.functions.Functions
import io.reactivex.rxkotlin.addTo

class NotificationPermissionMainHelper {
    /**
     * Set by every event and never reset here, so after the first event every later call counts.
     */
    private var isFromOthers = false
    private var isUploadCloseAlertAction = false
    private var mainViewModel: MainViewModel? = null
    private var currentGuideId = ""
    fun initRequestNotificationPermissionObserver(
        lifecycleComposite: CompositeDisposable,
        mainViewModel: MainViewModel? = null,
        askNotificationPermission: (() -> Unit)? = null
    ) {
        this.mainViewModel = mainViewModel
        // Events are handled on the main thread, and the subscription ends when lifecycleComposite
        // is disposed.
        RxBus.get()
            .receiveEvent("rx_event_home_notification_permission", Pair::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                isUploadCloseAlertAction = false
                currentGuideId = ""
                if (response != null) {
                    // The payload Pair holds the action string first and an optional guide id
                    // second; values that are not strings become "" and null.
                    val action = response.first as? String ?: ""
                    val guideId = response.second?.let { it as? String }
                    if (action == "saasHomeAskNotificationPermission") {
                        isUploadCloseAlertAction = true
                        currentGuideId = guideId ?: ""
                    }
                }
                isFromOthers = true
                askNotificationPermission?.invoke()
            }.subscribe(Functions.emptyConsumer()).addTo(lifecycleComposite)
    }

    fun setRejectNotificationPermissionCount(activity: Activity?, appService: AppService?) {
        if (isFromOthers && activity != null && !activity.isFinishing && !activity.isDestroyed) {
            // On the first rejection the count becomes 2 if the app service says permission was
            // already rejected, else 1; later calls add one, e.g. 1 to 2 to 3. The alert helper's
            // cancel callback reports only while this count is at most 2.
            if (MessageServiceHelper.rejectNotificationPermissionCount == 0) {
                //第一次取消
                if (appService?.isRejectNotificationPermission() == true) {
                    //已经拒绝过，再也不提示
                    MessageServiceHelper.rejectNotificationPermissionCount = 2
                } else {
                    MessageServiceHelper.rejectNotificationPermissionCount = 1
                }
            } else {
                MessageServiceHelper.rejectNotificationPermissionCount =
                    MessageServiceHelper.rejectNotificationPermissionCount + 1
            }
            // A close is reported only when the last event carried the saas home action.
            if (isUploadCloseAlertAction) {
                mainViewModel?.uploadGuideAction(currentGuideId, "CLOSE_ALERT")
            }
        }
    }
}
