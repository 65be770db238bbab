/*
 * CustomMessageDialogNew implements these and sets itself as the layout's handler; the two display
 * checks take the bound config, which may be null.
 */
package com.heytap.store.businessbase.view.messageNotifacation

import com.heytap.store.businessbase.bean.CommonNotificationGuideConfig

/**
 * What the notification-permission dialog's views do (bound by `dialog_message_notification_new`).
 */
interface IMessageNotificationsHandler {
    fun handleClickBg()
    fun handleClickCardBg()
    fun handleClose()
    fun handleNotificationPermission()
    fun needDisplayTitle(entity: CommonNotificationGuideConfig?): Boolean
    fun needDisplayTerms(entity: CommonNotificationGuideConfig?): Boolean
}
