/*
 * Turns Firebase Crashlytics, Analytics and Performance collection on or off at startup, based on
 * whether the user has agreed to the privacy terms and whether the build is a debug one.
 * initialize picks the mode. The three-argument setFirebaseEnabled makes sure the default
 * FirebaseApp exists and works out the final flag. The two-argument overload applies that flag to
 * each service and grants consent when collection is on. initFirebase runs the same path on the
 * calling thread with collection requested on.
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.perf.FirebasePerformance
import com.heytap.store.AppEnvironment
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.base.core.util.doAsync
import com.heytap.store.util.PrivacyAgreedUtils
import java.util.EnumMap

internal class FirebaseInitializer : ApplicationInitializer {

    private fun setFirebaseEnabled(application: Application, isOpen: Boolean, isAsync: Boolean) {
        try {
            // getInstance throws when no default app has been set up yet; the catch then
            // initializes it, so the service calls below find an app to attach to.
            FirebaseApp.getInstance()
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseApp.initializeApp(application)
        }
        // Debug builds never collect: with AppEnvironment.isDebug true the flag is false even when
        // isOpen is true.
        val openFireBase = !AppEnvironment.isDebug && isOpen
        if (isAsync) {
            doAsync {
                setFirebaseEnabled(application, openFireBase)
            }
        } else {
            setFirebaseEnabled(application, openFireBase)
        }
    }

    private fun setFirebaseEnabled(application: Application, openFireBase: Boolean) {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(openFireBase)
        FirebaseAnalytics.getInstance(application).setAnalyticsCollectionEnabled(openFireBase)
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = openFireBase
        // Consent is set only when collection is on; turning collection off makes no setConsent
        // call.
        setGoogleConsent(openFireBase)
    }

    // Firebase  require code---start
    private fun setGoogleConsent(openFireBase: Boolean) {
        if (openFireBase) {
            val consentGranted = FirebaseAnalytics.ConsentStatus.GRANTED
            // EnumMap needs the key class up front; all four consent types get GRANTED and are
            // sent in one setConsent call.
            val consentMap = EnumMap<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus>(
                FirebaseAnalytics.ConsentType::class.java
            ).apply {
                put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, consentGranted)
                put(FirebaseAnalytics.ConsentType.AD_STORAGE, consentGranted)
                put(FirebaseAnalytics.ConsentType.AD_USER_DATA, consentGranted)
                put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, consentGranted)
            }
            Firebase.analytics.setConsent(consentMap)
        }
    }

    /**
     * 重启收集，上报一下信息~
     */
    fun initFirebase(application: Application) {
        // initializeApp runs first, so the enable path finds the app and switches collection on
        // synchronously unless this is a debug build.
        FirebaseApp.initializeApp(application)
        setFirebaseEnabled(application, true, false)
    }

    override fun initialize(application: Application) {
        if (PrivacyAgreedUtils.get().checkPrivacyAgreed()) {
            // If the user has agreed, enabling runs in the background through doAsync; if not,
            // collection is switched off on the calling thread before initialize returns.
            setFirebaseEnabled(application, true, true)
        } else {
            setFirebaseEnabled(application, false, false)
        }
    }

    companion object : ApplicationInitializerCreator<FirebaseInitializer> {
        /**
         * 创建一个非单例的className对应的初始化器，
         * 一般情况下，请不要每次创建新的，
         * 由于涉及上下文的初始化器是唯一的，例如Lifecycle。
         *
         * @param parameter 初始化器参数。
         *
         * @return className对应的初始化器。
         */
        override fun createInitializer(parameter: Map<String, Any?>): FirebaseInitializer {
            return FirebaseInitializer()
        }
    }
}
