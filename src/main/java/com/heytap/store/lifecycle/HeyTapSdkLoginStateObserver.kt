/*
 * Watches for account logout and token changes across the app lifecycle. The local logout receiver
 * is registered on app start and unregistered on app exit. On entering the background the current
 * account token is saved. On a later return to the foreground the token is read again, and if it
 * changed the user service is asked to check the login status. Token reads happen only after
 * privacy is agreed.
 */
package com.heytap.store.lifecycle

import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.heytap.store.context.AppContext
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.util.PrivacyAgreedUtils
import com.heytap.user.UserService
import com.heytap.user.receiver.HeyTapAccountSdkReceiver

class HeyTapSdkLoginStateObserver : AppLifecycleObserver() {
    private val logoutReceiver: HeyTapAccountSdkReceiver by lazy {
        HeyTapAccountSdkReceiver()
    }
    private val receiverManager: LocalBroadcastManager by lazy {
        LocalBroadcastManager.getInstance(AppContext.me())
    }
    /**
     * Set on background and cleared at the end of every foreground event, so a token check only
     * follows a real trip to the background.
     */
    private var isEnterBackground: Boolean = false
    private var isFirstStart = true
    /**
     * Starts empty and keeps its last value when privacy is not agreed at background time.
     */
    private var accountToken: String? = ""

    private fun registerLogoutReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.heytap.usercenter.account_logout")
        intentFilter.addAction("com.oppo.usercenter.account_logout")
        intentFilter.addAction("com.heytap.msp.usercenter.account_logout")
        receiverManager.registerReceiver(logoutReceiver, intentFilter)
    }

    private fun unRegisterLogoutReceiver() {
        receiverManager.unregisterReceiver(logoutReceiver)
    }

    override fun onAppExit() {
        super.onAppExit()
        unRegisterLogoutReceiver()
    }

    override fun onAppStart() {
        super.onAppStart()
        registerLogoutReceiver()
    }

    override fun onEnterBackground() {
        LogUtils.i("AppLifecycleObserver:app进入后台")
        isEnterBackground = true
        val ckPrivacy = PrivacyAgreedUtils.get().checkPrivacyAgreed()
        if (ckPrivacy) {
            accountToken = HTAliasRouter.getInstance().getService(UserService::class.java)
                ?.getToken(AppContext.me())
            // 不在日志中输出token明文
            LogUtils.i("AppLifecycleObserver:app进入后台 accountToken=" + if (accountToken.isNullOrEmpty()) accountToken else "***")
        }
    }

    override fun onEnterForeground() {
        super.onEnterForeground()
        if (isFirstStart) {
            isFirstStart = false
        } else {
            val ckPrivacy = PrivacyAgreedUtils.get().checkPrivacyAgreed()
            if (ckPrivacy) {
                val oldAccountToken = HTAliasRouter.getInstance().getService(UserService::class.java)
                    ?.getToken(AppContext.me())
                // For example, if token a was saved at background and token b is read on return,
                // checkLoginStatus is called with false. Equal tokens, including both null, skip
                // the check.
                if (oldAccountToken != accountToken && isEnterBackground) {
                    HTAliasRouter.getInstance().getService(UserService::class.java)
                        ?.checkLoginStatus(AppContext.me(),false)
                }
            }
        }
        isEnterBackground = false
    }
}
