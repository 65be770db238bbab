/*
 * Adds three observers to AppLifecycleHelper at startup: one for active time, one for HeyTap SDK
 * login state, and an anonymous one that starts OPush lazily. OPush is not set up here. It starts
 * on the first entry to the foreground after the user has agreed to the privacy terms.
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.heytap.store.base.core.activitylifecycle.AppLifecycleHelper
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.context.AppContext
import com.heytap.store.lifecycle.AppActiveTimeObserver
import com.heytap.store.lifecycle.AppLifecycleObserver
import com.heytap.store.lifecycle.HeyTapSdkLoginStateObserver
import com.heytap.store.util.PrivacyAgreedUtils

internal class GlobalObserverApplicationInitializer private constructor() : ApplicationInitializer {

    override fun initialize(application: Application) {
        AppLifecycleHelper.addObserver(AppActiveTimeObserver())
        //登录时间观测
        AppLifecycleHelper.addObserver(HeyTapSdkLoginStateObserver())
        //OPPOPush初始化
        //延迟到打开移动端商城的时候才初始化oppoPush~
        AppLifecycleHelper.addObserver(object : AppLifecycleObserver() {
            // Per-observer flag, set only after initOPush runs. A foreground entry before privacy
            // agreement is retried on later entries, and after a run this observer never calls
            // initOPush again.
            private var hasInitOPush = false
            override fun onEnterForeground() {
                super.onEnterForeground()
                if (!hasInitOPush && PrivacyAgreedUtils.get().checkPrivacyAgreed()) {
                    // Uses AppContext.me() rather than the application passed to initialize.
                    OPushInitializer.initOPush(AppContext.me())
                    hasInitOPush = true
                }
            }
        })
    }

    companion object : ApplicationInitializerCreator<GlobalObserverApplicationInitializer> {
        /**
         * 创建一个非单例的className对应的初始化器，
         * 一般情况下，请不要每次创建新的，
         * 由于涉及上下文的初始化器是唯一的，例如Lifecycle。
         *
         * @param parameter 初始化器参数。
         *
         * @return className对应的初始化器。
         */
        override fun createInitializer(parameter: Map<String, Any?>): GlobalObserverApplicationInitializer {
            return GlobalObserverApplicationInitializer()
        }
    }
}
