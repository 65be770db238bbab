/*
 * Carries push-notification origin data from a launching intent into reporting: for activities it
 * reports the landing page at once through ReportPushHelper, and for fragments it copies the
 * source and push fields into the fragment's arguments.
 */
package com.heytap.store.base.core.datareport

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.heytap.store.base.core.datareport.helper.ReportPushHelper

/**
 <p>
 * 数据上报意图util
 * </p>
 */
object ReportIntentUtil {

    /**
     * Reports only when source_from is "PUSH_SERVICE" and the flag is true, a null flag counting
     * as false; a missing message_id becomes an empty string and the page name is the context's
     * simple class name.
     */
    fun reportPushMsgLandingPageForActivity(intent: Intent?, context: Context, isNeedReportPush: Boolean? = true) {
        if (intent != null) {
            val fromStringExtra = intent.getStringExtra("source_from")
            if ("PUSH_SERVICE" == fromStringExtra && isNeedReportPush == true) {
                ReportPushHelper.reportMsgLandingPage(fromStringExtra, context.javaClass.simpleName, intent.getStringExtra("message_id") ?: "", intent.getStringExtra("push_data"))
            }
        }
    }

    /**
     * Any non-blank source_from is copied into the arguments, keeping existing ones; message_id
     * and push_data are added only for a push source with the flag true and only when non-blank.
     * The same fragment is returned.
     */
    fun reportPushMsgLandingPageFragment(intent: Intent?, fragment: Fragment, isNeedReportPush: Boolean? = true): Fragment {
        if (intent != null) {
            val sourceFrom = intent.getStringExtra("source_from")
            if (!sourceFrom.isNullOrBlank()) {
                val argument = if (fragment.arguments == null) {
                    Bundle()
                } else {
                    fragment.arguments
                }
                argument?.putString("source_from", sourceFrom)
                if ("PUSH_SERVICE" == sourceFrom && isNeedReportPush == true) {
                    val messageId = intent.getStringExtra("message_id")
                    if (!messageId.isNullOrBlank()) {
                        argument?.putString("message_id", messageId)
                    }
                    val pushData = intent.getStringExtra("push_data")
                    if (!pushData.isNullOrBlank()) {
                        argument?.putString("push_data", pushData)
                    }
                }
                fragment.arguments = argument
            }
        }
        return fragment
    }

}
