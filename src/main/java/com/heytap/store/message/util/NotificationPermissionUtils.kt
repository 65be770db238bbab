/*
 * Holds the notification-permission logic behind a lazily created singleton. isShowPushGuideDialog
 * checks the permission and the stored refusal count in MessageServiceHelper, then shows
 * NotificationPermissionDialog. The dialog's button calls startActivitySetting. When the dialog is
 * dismissed while notifications are still off, one refusal is recorded, and two recorded refusals
 * stop any later prompt.
 */
package com.heytap.store.message.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.blankj.utilcode.util.ActivityUtils
import com.heytap.store.message.dialog.NotificationPermissionDialog
import com.heytap.store.message.service.MessageServiceHelper

/**
 * Notification permission: whether it is on, the system page that turns it on, and the prompt
 * (NotificationPermissionDialog) that asks for it until the user has refused it twice.
 */
class NotificationPermissionUtils private constructor() {

    companion object {
        /**
         * The instance is created on the first call to get and shared after that.
         */
        private val instance: NotificationPermissionUtils by lazy { NotificationPermissionUtils() }

        @JvmStatic
        fun get(): NotificationPermissionUtils = instance
    }

    fun getNotificationsEnabled(context: Context): Boolean =
        MessageServiceHelper.getNotificationsEnabled(context)

    /** Opens the app's notification settings; the result comes back with notificationRequestCode. */
    fun startActivitySetting(activity: Activity) {
        // From Android O there is a settings page for the app's notifications alone. Older
        // versions fall back to the app's general details page, which is addressed by a package:
        // URI.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        }
        activity.startActivityForResult(intent, MessageServiceHelper.notificationRequestCode)
    }

    /**
     * Shows the permission prompt over the top activity when notifications are off and the user
     * has refused fewer than two times; returns whether it was shown (callers then hold back
     * their own dialogs).
     */
    fun isShowPushGuideDialog(): Boolean {
        // With no activity in front there is nowhere to show the dialog, so the method reports
        // that nothing was shown.
        val activity = ActivityUtils.getTopActivity() ?: return false
        // Example: the count is 0 at first and 1 after one refused prompt, and the prompt still
        // appears; after a second refusal the count is 2, and this returns false from then on.
        if (getNotificationsEnabled(activity) || MessageServiceHelper.rejectNotificationPermissionCount >= 2) {
            return false
        }
        NotificationPermissionDialog(activity).apply {
            clickCallBack = { startActivitySetting(activity) }
            setOnDismissListener {
                // Checked at the moment of dismissal, so a dismissal after notifications were
                // turned on is not counted as a refusal.
                if (!getNotificationsEnabled(activity)) {
                    MessageServiceHelper.rejectNotificationPermissionCount += 1
                }
            }
        }.show()
        return true
    }
}
