/*
 * Uses double-checked locking. The volatile flag lets every call after the first return without
 * taking the lock, and the second check inside the lock stops two racing threads from both
 * building the agent.
 */
package com.heytap.usercenter.helper

import android.app.Application
import android.content.Context
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.platform.usercenter.credits.UCCreditAgent
import com.platform.usercenter.credits.UcBaseDispatcher

/**
 * Starts the credit SDK once per process, right before the user centre first opens the member centre: the SDK's
 * base dispatcher answers with the store's current country code, the region the store's own HTTP set-up uses.
 */
object CreditSdk {

    @Volatile
    private var built = false

    fun ensure(context: Context) {
        if (built) return
        synchronized(this) {
            if (built) return
            UCCreditAgent.Builder(context.applicationContext as Application)
                .setBaseDispatcher(object : UcBaseDispatcher {
                    // Looked up on every call, so the SDK always gets the current country code; a
                    // missing service or code yields an empty string.
                    override fun getHostRegion(context: Context?): String =
                        HTAliasRouter.getInstance().getService(AppService::class.java)?.getCountryCode() ?: ""
                })
                .build()
            // Set only after build returns, so a build that throws leaves the flag false and a
            // later ensure tries again.
            built = true
        }
    }
}
