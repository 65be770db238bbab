/*
 * Listens for account logout broadcasts and clears only the locally stored user data in response.
 * When one of three logout actions arrives and the privacy check does not return false, onReceive
 * keeps the broadcast alive with goAsync and moves the work to a background task. That task waits
 * one second, gets UserService through the router and calls logoutClean. It finishes the pending
 * result in every case, so the broadcast is released.
 */
package com.heytap.user.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.heytap.store.base.core.util.doAsync
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.user.UserService

/*****
 * 监听登出广播
 */
class HeyTapAccountSdkReceiver : BroadcastReceiver() {
    /**
     * This resolves through the router on first use and may be null, which the check in onReceive
     * treats as permission to proceed.
     */
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    companion object {
        const val LOGOUT_ACTION = "com.heytap.msp.usercenter.account_logout"
        const val ACCOUNT_LOG_OUT_ACTION = "com.heytap.usercenter.account_logout"
        const val OPPO_ACCOUNT_LOG_OUT_ACTION = "com.oppo.usercenter.account_logout"
    }


    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent or null action ends onReceive without doing anything.
        intent?.action?.let { action ->
            LogUtils.e("HeyTapAccountSdkReceiver store :action:${action}")
            if (action == ACCOUNT_LOG_OUT_ACTION
                || action == OPPO_ACCOUNT_LOG_OUT_ACTION
                || action == LOGOUT_ACTION
            ) {
                // The check fails only on an explicit false, so true or a missing AppService both
                // lead to the cleanup.
                if (appService?.checkPrivacy() != false) {
                    val result = goAsync()
                    doAsync {
                        try {
                            // An interrupt during this one-second wait skips logoutClean but still
                            // reaches finish.
                            Thread.sleep(1000)
                            // If the router returns no UserService, nothing is cleared and no
                            // error is raised.
                            HTAliasRouter.getInstance().getService(UserService::class.java)?.logoutClean()
                        } catch (e: InterruptedException) {
                            LogUtils.e("HeyTapAccountSdkReceiver", "Interrupted: ${e.message}")
                        } finally {
                            // Must call finish() so the BroadcastReceiver can be recycled.
                            result.finish()
                        }
                    }
                }
            }
        }
    }
}
