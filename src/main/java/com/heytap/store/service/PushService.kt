/*
 * Receives Firebase push messages and turns each one into either a membership dialog or a system
 * notification. onMessageReceived works off the main thread: it parses the payload's "data" field
 * into a PushEntity and switches to the UI thread for anything visible. A tap on a notification
 * always opens PushNotificationTrampolineActivity, carrying the message id, action JSON, raw data
 * and a splash flag as extras. buildIntentAfterNotificationClick turns those same extras back into
 * the final target intent. The companion object keeps one dialog reference that every membership
 * message shares.
 */
package com.heytap.store.service

import androidx.activity.ComponentActivity
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.blankj.utilcode.util.NotificationUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.heytap.store.R
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.datareport.helper.ReportPushHelper
import com.heytap.store.base.core.rx.RxAction
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.base.core.util.json.Gsons
import com.heytap.store.base.core.widget.resources.ResourcesHelper
import com.heytap.store.businessbase.HomeTab
import com.heytap.store.businessbase.analytics.NearxAnalytics
import com.heytap.store.businessbase.bean.ActionResponse
import com.heytap.store.config.BuildConfig
import com.heytap.store.context.AppContext
import com.heytap.store.entity.PushEntity
import com.heytap.store.helper.MessageHelper
import com.heytap.store.http.helper.AccessTokenHelper
import com.heytap.store.http.response.mall.VipMemberShipInfoResponse
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.util.PrivacyAgreedUtils
import com.heytap.store.util.RegionHelper
import com.heytap.store.view.MainActivity
import com.heytap.store.view.SplashActivity
import com.heytap.usercenter.VipMemberInfoDialog
import com.oplus.nearx.track.TrackApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class PushService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        try {
            doAsync {
                // When the message switch is off, the message is dropped entirely: it is not
                // reported, tracked or shown.
                if (MessageHelper.isMsgSwitchOpen()) {
                    val messageId = remoteMessage.messageId
                    // Only the "data" key of the payload is read; a message without it produces no
                    // effect.
                    val dataJson = remoteMessage.data["data"]
                    LogUtils.d("push dataJson=$dataJson")
                    if (dataJson != null) {
                        // Consent is read once here, and this value alone decides the click route
                        // at the branch further down.
                        val agreed = PrivacyAgreedUtils.get().checkPrivacyAgreed()
                        val pushEntity = Gsons.fromJson(dataJson, PushEntity::class.java)
                        // A non-null data field marks a membership message: it is shown as a
                        // dialog only, with no receipt report and no notification.
                        if (pushEntity.data != null) {
                            runOnUiThread {
                                showVipMemberShipDialog(pushEntity.data)
                            }
                        } else {
                            // A missing title is reported as an empty string, and the raw JSON is
                            // passed for both remaining arguments.
                            ReportPushHelper.reportMsgReceived(
                                pushEntity.title ?: "",
                                dataJson,
                                dataJson
                            )
                            // The token refresh and analytics event run only once privacy consent
                            // is given.
                            if (PrivacyAgreedUtils.get().checkPrivacyAgreed()) {
                                initAccessToken()
                                logClick(dataJson)
                            }
                            if (agreed) {
                                runOnUiThread {
                                    showNotification(
                                        messageId,
                                        dataJson,
                                        pushEntity
                                    )
                                }
                            } else {
                                // Without privacy consent the click goes through the splash screen
                                runOnUiThread {
                                    // The true flag makes the tap open the splash screen instead
                                    // of the action target.
                                    showNotification(messageId, dataJson, pushEntity, true)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(deviceToken: String) {
        super.onNewToken(deviceToken)
        // The token passed in is not used here; MessageHelper is asked to refresh the token
        // itself.
        MessageHelper.get().refreshFirebaseToken()
    }

    companion object {

        /**
         * A null or blank action, for example "  ", gives the MainActivity home tab. Otherwise the
         * action is parsed as an ActionResponse, and the result is either null or an intent tagged
         * with the push source, message id and raw data.
         */
        fun getActionIntent(
            id: String? = "",
            action: String?,
            dataJson: String?
        ): Intent? {
            return if (action == null || action.isBlank()) {
                MainActivity.intentFor(AppContext.me(), HomeTab.HOME.index)
            } else {
                val response = Gsons.fromJson(action, ActionResponse::class.java)
                val intent = ActionResponse.getIntentForNotification(response, AppContext.me())
                // A null result here is what lets createPendingIntentFromData leave the
                // notification without a click target.
                if (intent == null || intent.component == null) {
                    /**
                     * if the action doesn't exist, don't jump to the MainActivity
                     */
                    null
                } else {
                    intent.putExtra("source_from", "PUSH_SERVICE")
                    intent.putExtra("message_id", id)
                    intent.putExtra("push_data", dataJson ?: "")
                    intent
                }
            }
        }

        /**
         * Every tap goes through the trampoline, which carries only the raw inputs, so the target
         * intent is resolved at click time.
         */
        private fun pendingIntentForNotificationClick(
            messageId: String?,
            actionJson: String?,
            dataJson: String?,
            launchSplash: Boolean
        ): PendingIntent {
            val context = AppContext.me()
            val trampoline = Intent(context, PushNotificationTrampolineActivity::class.java)
            trampoline.putExtra(
                "extra_push_notification_data_json",
                dataJson
            )
            trampoline.putExtra(
                "extra_push_notification_message_id",
                messageId
            )
            trampoline.putExtra(
                "extra_push_notification_action_json",
                actionJson
            )
            trampoline.putExtra(
                "extra_push_notification_use_splash",
                launchSplash
            )
            // The millisecond clock is truncated to its low 32 bits, so the value can be negative.
            // It differs between notifications posted in different milliseconds, so
            // FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier notification's
            // PendingIntent.
            val requestCode = System.currentTimeMillis().toInt()
            return PendingIntent.getActivity(
                context,
                requestCode,
                trampoline,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        internal fun buildIntentAfterNotificationClick(
            messageId: String?,
            actionJson: String?,
            dataJson: String?,
            useSplash: Boolean
        ): Intent? {
            // With the splash flag the action JSON is ignored. Otherwise the result is null when
            // the action names no resolvable component.
            return if (useSplash) {
                buildSplashLaunchIntent(messageId, dataJson)
            } else {
                getActionIntent(messageId, actionJson, dataJson)
            }
        }

        private fun buildSplashLaunchIntent(messageId: String?, dataJson: String?): Intent {
            return SplashActivity.intentFor(AppContext.me()).apply {
                // Clearing the task makes the splash screen the new root, so the app starts fresh
                // instead of resuming an existing stack.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                putExtra("message_id", messageId)
                // The raw JSON is stored under both "data" and "push_data", so either key can be
                // read.
                putExtra("data", dataJson)
                putExtra(
                    "source_from",
                    "PUSH_SERVICE"
                )
                putExtra("isNeedReport", true)
                putExtra("source", true)
                putExtra("push_data", dataJson)
            }
        }

        private fun createPendingIntentFromData(
            messageId: String?,
            actionJson: String?,
            dataJson: String?
        ): PendingIntent? {
            // The action intent is built only to test that a target exists. It is then discarded,
            // and the trampoline rebuilds it from the same extras.
            val actionIntent = getActionIntent(messageId, actionJson, dataJson)
            if (actionIntent == null) {
                // With no target, showNotification posts the notification without a content
                // intent.
                return null
            }
            return pendingIntentForNotificationClick(messageId, actionJson, dataJson, false)
        }

        private fun createSplashPendingIntentFromData(
            messageId: String?,
            dataJson: String
        ): PendingIntent {
            // The action JSON is passed as null because the splash route never reads it.
            return pendingIntentForNotificationClick(messageId, null, dataJson, true)
        }

        @SuppressLint("CheckResult")
        private fun initAccessToken() {
            try {
                doAsync {
                    // The token is fetched only when expired. Success is ignored, and errors are
                    // printed under the "initAccessToken" tag.
                    if (AccessTokenHelper.isAccessTokenExpired()) {
                        AccessTokenHelper.get().getAccessTokenFromApi()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(Functions.emptyConsumer(), RxAction.errorPrint("initAccessToken"))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Builds a business JSON that maps the event's type id to its event id and adds the raw
         * data, then sends it through the tracker for this build's app id. Here it runs when a
         * consented message arrives.
         */
        fun logClick(dataJson: String) {
            try {
                val eventBean = NearxAnalytics.APP_NOTIFY
                val business = JSONObject()
                business.put(eventBean.typeId, eventBean.eventId)
                business.put("data", dataJson)
                TrackApi.getInstance(BuildConfig.TRACK_APP_ID)
                    .track(eventBean.typeId, eventBean.eventId, business)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun showNotification(
            messageId: String?,
            dataJson: String,
            data: PushEntity,
            fromNotAgreePrivacy: Boolean = false
        ) {
            try {
                // An empty or missing title falls back to the app name, and missing content
                // becomes an empty body.
                val notificationTitle =
                    if (data.title.isNullOrEmpty()) ResourcesHelper.getAppString(R.string.app_name) else data.title!!
                val notificationText =
                    if (data.content.isNullOrEmpty()) "" else data.content!!
                val action = data.action
                // The clock value is used as the notification id, so each message gets its own
                // notification instead of replacing the previous one.
                val requestCode = System.currentTimeMillis().toInt()
                val pendingIntent = if (fromNotAgreePrivacy) {
                    createSplashPendingIntentFromData(messageId, dataJson)
                } else {
                    createPendingIntentFromData(messageId, action, dataJson)
                }
                NotificationUtils.notify(requestCode) { builder ->
                    builder.setSmallIcon(R.mipmap.ic_launcher)
                    builder.setContentTitle(notificationTitle)
                    builder.setContentText(notificationText)
                    // BigTextStyle lets long content expand beyond the single collapsed line.
                    builder.setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
                    builder.setColorized(true)
                    builder.setColor(NotificationCompat.COLOR_DEFAULT)
                    builder.setContentIntent(pendingIntent)
                    // Auto-cancel removes the notification from the shade once it is tapped.
                    builder.setAutoCancel(true)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        /**
         * There is one shared reference across all messages, and it keeps the dialog's activity
         * reachable until it is replaced.
         */
        private var dialog: VipMemberInfoDialog? = null
        fun showVipMemberShipDialog(vipMemberShipInfoResponse: VipMemberShipInfoResponse) {
            runOnUiThread {
                val activity = ActivityHelper.currentActivity<ComponentActivity>()
                // A null current activity makes this comparison false, so nothing is shown when no
                // activity is available.
                if (activity?.isFinishing == false) {
                    dialog?.run {
                        // Any dialog still showing is dismissed first, so at most one membership
                        // dialog from this code is on screen.
                        if (isShowing)
                            dismissDialog()
                    }
                    dialog = VipMemberInfoDialog(
                        activity,
                        vipMemberShipInfoResponse.memberType,
                        vipMemberShipInfoResponse.memberLevel,
                        vipMemberShipInfoResponse.memberUrl ?: "",
                        vipMemberShipInfoResponse.expPoints,
                        vipMemberShipInfoResponse.levelNames?.get(RegionHelper.get().currentLanguageCodeAndCCountryCode)
                    )
                    dialog?.showDialog()
                }
            }
        }
    }
}
