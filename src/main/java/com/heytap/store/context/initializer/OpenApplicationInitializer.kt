/*
 * Registers third-party share keys from the build config, but only once the user has agreed to the
 * privacy terms.
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.config.BuildConfig
import com.heytap.store.platform.share.ShareImpl
import com.heytap.store.util.PrivacyAgreedUtils

/**
 * 三方库：如分享
 */
class OpenApplicationInitializer : ApplicationInitializer {
    companion object : ApplicationInitializerCreator<OpenApplicationInitializer> {

        /**
         * Each call returns a new instance and ignores the parameter map.
         */
        override fun createInitializer(parameter: Map<String, Any?>): OpenApplicationInitializer {
            return OpenApplicationInitializer()
        }

        /**
         * 初始化share相关
         */
        fun initShareMethod(application: Application) {
            // initShareMethod is public on the companion, so callers can reach it directly without
            // going through the privacy check in initialize.
            ShareImpl.instance.registerTwitterKey(BuildConfig.TWITTER_API_KEY, BuildConfig.TWITTER_API_SECRET_KEY)
            ShareImpl.instance.registerFaceBookAppID(BuildConfig.FACEBOOK_APP_ID)
        }
    }

    override fun initialize(application: Application) {
        if (PrivacyAgreedUtils.get().checkPrivacyAgreed()) {
            initShareMethod(application)
        }
    }
}
