/*
 * Lets other modules open the message centre through the router-registered IMessageService, which
 * may be absent. It also keeps in SharedPreferences whether, and how many times, the user refused
 * notification permission. Both values are read fresh on each access and written with apply, so a
 * write returns before it reaches disk.
 */
package com.heytap.store.message.service

import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.ContextGetterUtils

/**
 * Entry points of the message centre for other modules, and the notification-permission refusals
 * remembered across starts.
 */
object MessageServiceHelper {
    /**
     * Request code that startActivitySetting passes when it opens the notification settings page,
     * so the activity's onActivityResult can recognise the return.
     */
    const val notificationRequestCode = 1001

    private const val SP_NAME = "message_service"
    private const val KEY_REJECT = "reject_notification_permission"
    private const val KEY_REJECT_COUNT = "reject_notification_permission_count"

    private val sp
        get() = ContextGetterUtils.getApp().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    var rejectNotificationPermission: Boolean
        get() = sp.getBoolean(KEY_REJECT, false)
        set(value) = sp.edit().putBoolean(KEY_REJECT, value).apply()

    var rejectNotificationPermissionCount: Int
        /**
         * The JvmName keeps this getter from clashing on the JVM with the explicit
         * getRejectNotificationPermissionCount below. Java callers read the property as
         * rejectCount().
         */
        @JvmName("rejectCount") get() = sp.getInt(KEY_REJECT_COUNT, 0)
        set(value) = sp.edit().putInt(KEY_REJECT_COUNT, value).apply()

    /** The same count, for the callers that ask for it as a function (the Me page tip bar, the RN module). */
    fun getRejectNotificationPermissionCount(): Int = rejectNotificationPermissionCount

    fun getNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Null when no IMessageService is registered with the router.
     */
    fun categoryActivityIntent(context: Context, categoryId: String, title: String): Intent? =
        HTAliasRouter.getInstance().getService(IMessageService::class.java)?.intentFor(context)

    fun startMessageCategoryActivity(context: Context) {
        // Does nothing when no IMessageService is registered.
        HTAliasRouter.getInstance().getService(IMessageService::class.java)?.startMessageActivity(context)
    }
}
