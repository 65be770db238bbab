/*
 * Decides whether to show a custom notification-permission dialog and handles its buttons.
 * initData stores the context, app service and view model, then wires
 * NotificationPermissionAlertHandler, which supplies the activity and does the permission work.
 * checkDisplayMessageNotificationDialog fetches the guide config. It either shows the dialog at
 * once or posts showDialog on a main-looper handler after the configured delay. On confirm, the
 * dialog asks for permission in-app or opens the system settings page; in the second case a flag
 * is set that hideDialogForResume reads when the user comes back. initData must run before the
 * check, or nothing is fetched.
 */
package com.heytap.store.helper

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.businessbase.bean.CommonNotificationGuideConfig
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.view.messageNotifacation.CustomMessageDialogNew
import com.heytap.store.impl.viewmodels.WebVModel
import com.heytap.store.message.service.MessageServiceHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * 控制消息通知权限弹窗的展示
 */
class NotificationPermissionAlertHelper {
    /** appService **/
    private var appService: AppService? = null

    /**
     * Used to fetch the guide config and report guide actions; while null, both become no-ops.
     */
    private var viewModel: WebVModel? = null
    private var context: Context? = null

    /** 是否跳转到系统的权限管理页 **/
    private var isJumpToNotificationPermissionForSystem: Boolean = false

    /**
     * Bound to the main looper so the delayed showDialog runs on the UI thread whatever thread
     * posted it.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Built once in init; after release it is null, so a delayed show can no longer be scheduled.
     */
    private var showDialogTask: Runnable? = null

    /** 是否要展示自定义消息通知权限弹窗 **/
    private var isShowCustomNotificationPermissionAlert: Boolean = false

    /** 消息通知权限弹窗相关配置 **/
    private var config: CommonNotificationGuideConfig? = null
    /**
     * Guide id from the last config response that had a non-empty one; every upload sends it, and
     * it stays empty until then.
     */
    private var currentGuideId = ""
    private val notificationPermissionAlertHandler = NotificationPermissionAlertHandler()

    init {
        showDialogTask = Runnable { showDialog() }
    }

    /**
     * 配置请求消息通知权限相关信息
     */
    private fun initAskRequestPermission() {
        // The first lambda reads the flag each time it is called, so later changes seen by the
        // handler take effect. The cancel callback reports a close only while the shared reject
        // count is at most 2, so a count of 3 or more skips the report.
        notificationPermissionAlertHandler.initData(context, appService,
            { isShowCustomNotificationPermissionAlert },
            {
                //取消
                if (MessageServiceHelper.rejectNotificationPermissionCount <= 2) {
                    //是第一次取消或者第二次取消的时候 需要统计点击关闭按钮的数据
                    uploadCloseAlertAction()
                }
            }
        )
        // Registered after initData so the listener sees the context and callbacks just passed in.
        notificationPermissionAlertHandler.setAskPermissionListener()
    }

    private fun showDialog() {
        // Does nothing until a fetch has stored a config, or when the activity is finishing or
        // destroyed.
        this.config?.let { config ->
            notificationPermissionAlertHandler.getActivity()?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    val dialog = CustomMessageDialogNew(activity)
                    dialog.show(config, confirmResult = {
                        if (notificationPermissionAlertHandler.isNeedAskNotificationPermission()) {
                            notificationPermissionAlertHandler.askPermission()
                            dialog.dismiss()
                            isShowCustomNotificationPermissionAlert = false
                        } else {
                            isJumpToNotificationPermissionForSystem = true
                            notificationPermissionAlertHandler.startNotificationPermission()
                        }
                        viewModel?.uploadGuideAction(currentGuideId, "APP_PUSH_NOTICE_GUIDE")
                    }, cancelClickListener = {
                        isShowCustomNotificationPermissionAlert = false
                        uploadCloseAlertAction()
                    })
                }
            }
        }
    }

    /**
     * 上传消息通知弹窗：点击关闭按钮的数据
     */
    private fun uploadCloseAlertAction() {
        viewModel?.uploadGuideAction(currentGuideId, "CLOSE_ALERT")
    }

    /**
     * 显示之前请求接口是否要展示的消息推送权限弹窗
     */
    @SuppressLint("CheckResult")
    fun checkDisplayMessageNotificationDialog(compositeDisposable: CompositeDisposable) {
        // Runs only while the flag is set and notifications are off; with a null view model the
        // whole chain is skipped. Errors are only logged, and the disposable is tied to the
        // caller's composite.
        if (isShowCustomNotificationPermissionAlert && !notificationPermissionAlertHandler.isNotificationsEnabled()) {
            viewModel?.fetchGuideConfig()
                ?.doOnNext { response ->
                    if (response?.guideConfig != null) {
                        // The config is kept even when guideId is empty, but the dialog is only
                        // shown when a guide id is present.
                        this.config = response.guideConfig
                        if (!response.guideId.isNullOrEmpty()) {
                            currentGuideId = response.guideId ?: ""
                            // The value is in seconds, for example 3 becomes postDelayed of 3000
                            // ms; 0 or a missing value shows the dialog right away inside
                            // doOnNext.
                            val delayMilliseconds = response.guideConfig?.triggerDelaySeconds ?: 0
                            if (delayMilliseconds > 0) {
                                showDialogTask?.let {
                                    handler.postDelayed(it, delayMilliseconds * 1000L)
                                }
                            } else {
                                showDialog()
                            }
                        }
                    }
                }
                ?.subscribe(
                    Functions.emptyConsumer(),
                    RxAction.errorPrint("checkDisplayMessageNotificationDialog error ")
                )
                ?.addTo(compositeDisposable)
        }
    }

    /**
     * Opens the main activity on the home tab, only when the handler has an activity.
     */
    fun gotoMainPage(sourceFrom: String?) {
        notificationPermissionAlertHandler.getActivity()?.let {
            appService?.startMainActivity(
                it,
                HomeTab.HOME.index,
                sourceFrom
            )
        }
    }

    /**
     * 跳转了系统的权限管理页再返回后，需要隐藏掉弹窗
     */
    fun hideDialogForResume() {
        // Acts only after confirm sent the user to system settings. The flag is reset first, so
        // one return is handled only once.
        if (!notificationPermissionAlertHandler.isNeedAskNotificationPermission() && isJumpToNotificationPermissionForSystem) {
            isJumpToNotificationPermissionForSystem = false
            notificationPermissionAlertHandler.getActivity()?.let { activity ->
                if (!activity.isFinishing && !activity.isDestroyed) {
                    // The message switch is synced to the real permission state; the dialog is
                    // hidden only if the user enabled notifications and stays up otherwise.
                    val isNotificationsEnabled =
                        notificationPermissionAlertHandler.isNotificationsEnabled()
                    //更新消息开关配置状态
                    appService?.toggleMsgSwitch(isNotificationsEnabled)
                    if (isNotificationsEnabled) {
                        //隐藏弹窗
                        notificationPermissionAlertHandler.hideDialogForNotificationPermissionGranted()
                    }
                }
            }
        }
    }

    /**
     * Calling this again overwrites the stored references and wires the handler again.
     */
    fun initData(
        context: Context?, appService: AppService?,
        viewModel: WebVModel?,
        isShowCustomNotificationPermissionAlert: Boolean
    ) {
        this.context = context
        this.appService = appService
        this.viewModel = viewModel
        this.isShowCustomNotificationPermissionAlert = isShowCustomNotificationPermissionAlert
        initAskRequestPermission()
    }

    /**
     * Removes a pending delayed show and drops the task. A later check with a delay then posts
     * nothing, but a zero-delay show still happens.
     */
    fun release() {
        showDialogTask?.let {
            handler.removeCallbacks(it)
        }
        showDialogTask = null
    }
}
