/*
 * Listens for account logout broadcasts and logs the action of every intent it gets. The three
 * logout actions are matched but trigger nothing further.
 */
package com.oplus.member.user.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.heytap.store.platform.tools.LogUtils

class HeyTapAccountSdkReceiver : BroadcastReceiver() {



    companion object {
        const val ACCOUNT_LOG_OUT_ACTION = "com.heytap.usercenter.account_logout"
        const val OPPO_ACCOUNT_LOG_OUT_ACTION = "com.oppo.usercenter.account_logout"
        const val LOGOUT_ACTION = "com.heytap.msp.usercenter.account_logout"
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or a null action is ignored without logging.
        intent?.apply {
            val action: String? = intent.action
            if (action != null) {
                // This runs at error level for every action, so unmatched actions are recorded
                // too.
                LogUtils.e("HeyTapAccountSdkReceiver store :action:" + action)
                // Logout actions are recognized but not handled here
                when (action) {
                    // The three action strings must match the senders' actions exactly to land in
                    // this branch.
                    ACCOUNT_LOG_OUT_ACTION,
                    OPPO_ACCOUNT_LOG_OUT_ACTION,
                    LOGOUT_ACTION -> {


                    }

                }


            }
        }
    }

}
