/*
 * Starts push messaging once per process, and only after privacy consent while the app is in the
 * foreground. initOPush claims an atomic flag and initialises the push manager. getOpenId then
 * initialises the ID SDK and reads the open id on a background thread, and hops back to the UI
 * thread to register only if an id came back. register picks the cloud config area from the app
 * type and, if the device supports push, registers with the build's app credentials; the callback
 * then stores the register id or reports the error.
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.heytap.msp.push.HeytapPushManager
import com.heytap.msp.push.callback.ICallBackResultService
import com.heytap.store.AppEnvironment
import com.heytap.store.base.core.datareport.helper.ReportSDKHelper
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.base.core.util.runOnUiThread
import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.businessbase.dispatcher.IDispatcher
import com.heytap.store.config.BuildConfig
import com.heytap.store.context.AppContext
import com.heytap.store.lifecycle.AppLifecycleObserver
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.util.AnalyticsHelper
import com.heytap.store.util.PrivacyAgreedUtils
import com.oplus.nearx.cloudconfig.api.AreaCode
import com.oplus.stdid.sdk.StdIDSDK
import java.util.concurrent.atomic.AtomicBoolean

class OPushInitializer : ApplicationInitializer {

    companion object : ApplicationInitializerCreator<OPushInitializer> {
        val TAG = OPushInitializer::class.java.simpleName
        /**
         * Flips to true on the first initOPush call and never back, even if that call throws, so
         * every later call returns at once.
         */
        private val isInitialized = AtomicBoolean(false)

        override fun createInitializer(parameter: Map<String, Any?>): OPushInitializer {
            return OPushInitializer()
        }

        private fun getOpenId(application: Application) {
            doAsync {
                initStdIDSdk()
                val openId = AnalyticsHelper.getOpenId()
                runOnUiThread {
                    // A null open id skips registration entirely; nothing here retries it.
                    if (openId != null) {
                        register(application)
                    }
                }
            }
        }

        private fun initStdIDSdk() {
            StdIDSDK.init(AppContext.me())
            StdIDSDK.setLoggable(AppEnvironment.isDebug)
        }

        private fun register(application: Application) {
            // The SAAS app type uses the EU area code; every other type uses SEA.
            HeytapPushManager.initCloudConfig(
                application, if (Dispatcher.get().appType == IDispatcher.SAAS) AreaCode.EU else AreaCode.SEA
            )
            if (HeytapPushManager.isSupportPush(application)) {
                HeytapPushManager.register(application, BuildConfig.OPUSH_APP_K, BuildConfig.OPUSH_APP_SE, object : ICallBackResultService {

                    override fun onRegister(code: Int, registerId: String) {
                        // Code 0 is treated as success, and the id is saved under registerId off
                        // the calling thread. On failure, the second argument is logged as the
                        // message.
                        if (code == 0) {
                            LogUtils.d(TAG, "push registerId=$registerId")
                            doAsync { EasyDataStore.putStringData("registerId", registerId) }
                        } else {
                            ReportSDKHelper.reportOPushInitError(code.toString(), "")
                            LogUtils.d(TAG, "register failed with: code=$code,msg=$registerId")
                        }
                    }

                    override fun onUnRegister(code: Int) {

                    }

                    override fun onGetPushStatus(code: Int, status: Int) {
                        LogUtils.i(TAG, "onGetPushStatus: code=$code,status=$status")
                    }


                    override fun onGetNotificationStatus(code: Int, status: Int) {

                    }


                    override fun onError(errorCode: Int, errorMessage: String?) {
                        // A null message is reported as an empty string.
                        ReportSDKHelper.reportOPushInterfaceError("HeytapPushManager.register", errorMsg = errorMessage ?: "");
                    }

                    override fun onSetPushTime(code: Int, s: String) {

                    }
                })
            }
        }

        fun initOPush(application: Application) {
            if (isInitialized.getAndSet(true)) {
                return
            }
            // Only exceptions thrown synchronously are caught here; the work started by getOpenId
            // runs later on other threads.
            try {
                if (AppEnvironment.isDebug) {
                    LogUtils.d(TAG, "initOPush register")
                }
                HeytapPushManager.init(application, true)
                getOpenId(application)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun initialize(application: Application) {
        // Both gates are checked on every call, and if either fails the flag is not set, so a
        // later call can still start push.
        if (PrivacyAgreedUtils.get().checkPrivacyAgreed() && !AppLifecycleObserver.isInBackground) {
            OPushInitializer.initOPush(application)
        }
    }
}
