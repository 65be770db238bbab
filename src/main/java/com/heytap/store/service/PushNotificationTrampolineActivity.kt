/*
 * Everything happens in onCreate: the four extras go to
 * PushService.buildIntentAfterNotificationClick, and its result, if there is one, is started.
 */
package com.heytap.store.service

import android.app.Activity
import android.os.Bundle

/**
 * Target of a push notification click: resolves the notification's action at click time and
 * opens it (or the splash), then closes itself.
 */
class PushNotificationTrampolineActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing string extras arrive as null, and the splash flag defaults to false.
        val target = PushService.buildIntentAfterNotificationClick(
            intent.getStringExtra("extra_push_notification_message_id"),
            intent.getStringExtra("extra_push_notification_action_json"),
            intent.getStringExtra("extra_push_notification_data_json"),
            intent.getBooleanExtra("extra_push_notification_use_splash", false)
        )
        if (target != null) {
            startActivity(target)
        }
        // Finishes in every case, so a null target only closes this activity.
        finish()
    }
}
