/*
 * Decides when to ask for the notification permission and handles the answer. initData must run
 * first to supply the context, AppService and callbacks. setAskPermissionListener then binds a
 * RequestPermissionHelper to the activity. askPermission either triggers that request or, after
 * two rejections, opens the system notification settings. The answer updates the message switch: a
 * grant broadcasts an RxBus event, reapplies topics and shows a toast, while a denial raises the
 * shared rejection count and calls the close-alert callback.
 */
package com.heytap.store.helper

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.fragment.app.FragmentActivity
import com.heytap.store.base.core.rxbus.RxBus
import com.heytap.store.base.core.util.postDelayed
import com.heytap.store.businessbase.helper.RequestPermissionHelper
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.businessbase.utils.showBottomCenterToast
import com.heytap.store.impl.R
import com.heytap.store.message.service.MessageServiceHelper
import com.heytap.store.platform.tools.ResourcesUtils

class NotificationPermissionAlertHandler {
    /**
     * Prompts and the settings jump work only when this is a FragmentActivity; any other context
     * makes getActivity return null.
     */
    private var context: Context? = null
    private var requestPermissionHelper: RequestPermissionHelper? = null
    private var isDisplayAlertCallback: (() -> Boolean)? = null
    private var uploadCloseAlertCallback: (() -> Unit)? = null
    private var appService: AppService? = null

    fun initData(
        context: Context?,
        appService: AppService?,
        isDisplayAlertCallback: (() -> Boolean)? = null,
        uploadCloseAlertCallback: (() -> Unit)? = null
    ) {
        this.context = context
        this.appService = appService
        this.isDisplayAlertCallback = isDisplayAlertCallback
        this.uploadCloseAlertCallback = uploadCloseAlertCallback
    }

    fun getActivity(): FragmentActivity? {
        return if (context is FragmentActivity) context as FragmentActivity else null
    }

    private fun isDisplayNotificationPermissionAlert(): Boolean {
        // True only when the callback says yes, notifications are off and the SDK is at least 33;
        // a null callback gives false.
        if (isDisplayAlertCallback?.invoke() == true) {
            if (isNotificationsEnabled()) {
                return false
            }
            if (!isNeedAskNotificationPermission()) {
                return false
            }
            return true
        }
        return false
    }

    fun hideDialogForNotificationPermissionGranted() {
        RxBus.get().sendEvent("rx_event_notification_success", Any())
        appService?.initMessageSwitch()
        // The toast appears 300 ms after the event and the switch reinitialisation.
        postDelayed(300) {
            showBottomCenterToast(ResourcesUtils.getString(R.string.str_permission_allowed))
        }
    }

    fun setAskPermissionListener() {
        // Must run before askPermission; when it returns early, requestPermissionHelper stays null
        // and the system request step does nothing.
        if (!isDisplayNotificationPermissionAlert()) {
            return
        }
        val activity = getActivity() ?: return
        if (!isNeedAskNotificationPermission()) {
            return
        }
        requestPermissionHelper = RequestPermissionHelper(
            activity, Manifest.permission.POST_NOTIFICATIONS
        ) { granted: Boolean ->
            // 同步开关设置
            handleNotificationPermissionResult(granted)
        }
    }

    fun askPermission() {
        if (!isDisplayNotificationPermissionAlert()) {
            return
        }
        // 拒绝权限达到2次，跳转到设置中打开
        if (MessageServiceHelper.rejectNotificationPermissionCount >= 2) {
            startNotificationPermission()
        } else {
            requestPermissionHelper?.askPermission()
        }
    }

    private fun handleNotificationPermissionResult(isGranted: Boolean) {
        // The switch is set to the result before any other handling.
        appService?.toggleMsgSwitch(isGranted)

        if (isGranted) {
            hideDialogForNotificationPermissionGranted()
        } else {
            setRejectNotificationPermissionCount()
            MessageServiceHelper.rejectNotificationPermission = true

            uploadCloseAlertCallback?.invoke()
        }
    }

    private fun setRejectNotificationPermissionCount() {
        val count = MessageServiceHelper.rejectNotificationPermissionCount
        // On a first rejection, an earlier rejection reported by appService sets the count to 2,
        // so the next askPermission opens settings; otherwise it becomes 1. Each later rejection
        // adds one, for example 1 becomes 2.
        if (count == 0) {
            if (appService?.isRejectNotificationPermission() == true) {
                MessageServiceHelper.rejectNotificationPermissionCount = 2
            } else {
                MessageServiceHelper.rejectNotificationPermissionCount = 1
            }
        } else {
            MessageServiceHelper.rejectNotificationPermissionCount = count + 1
        }
    }

    fun startNotificationPermission() {
        getActivity()?.let { appService?.startNotificationPermission(it) }
    }

    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.TIRAMISU)
    fun isNeedAskNotificationPermission(): Boolean {
        // From API 33 (TIRAMISU), POST_NOTIFICATIONS is a runtime permission.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
    }

    fun isNotificationsEnabled(): Boolean {
        // Having no activity or no appService counts as notifications disabled.
        val activity = getActivity() ?: return false
        return appService?.getNotificationsEnabled(activity) == true
    }
}
