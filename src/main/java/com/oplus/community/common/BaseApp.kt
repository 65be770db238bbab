/*
 * Provides one app-wide access point for the application, context, coroutine scopes, the logged-in
 * user, background state and string resources. Almost every default member reads or writes through
 * the implementer's customStartInitHelper, so all callers of BaseApp share that helper's state.
 * The companion keeps a single BaseApp in a lateinit field. newInstanceForSDK fills that field
 * only after it has started the DataStore module. Any code that reaches BaseApp.instance,
 * getInstance or getGlobalPresenter before then throws UninitializedPropertyAccessException.
 */
package com.oplus.community.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Resources
import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.startup.AppInitializer
import com.oplus.community.appstatetracker.AppStateTracker
import com.oplus.community.common.entity.UserInfo
import com.oplus.community.common.repository.GlobalPresenter
import com.oplus.community.common.service.CommunityService
import com.oplus.community.common.utils.KeyboardHeightRepository
import com.oplus.community.common.utils.LogcatExporter
import com.oplus.community.datastore.DataStore
import com.oplus.community.datastore.MemoryValueStore
import com.oplus.community.datastore.initializer.DataStoreModuleInitializer
import com.oplus.community.store.IStoreService
import kotlin.jvm.Volatile
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

interface BaseApp {

    val mainScope: CoroutineScope
        get() = customStartInitHelper.mainScope

    val realApplication: Application
        get() = customStartInitHelper.application

    val storeService: IStoreService?
        get() = customStartInitHelper.storeService

    val logcatExporter: LogcatExporter
        get() = customStartInitHelper.logcatExporter

    val UUID: String
        get() = customStartInitHelper.uuid

    val valueStore: MemoryValueStore
        get() = customStartInitHelper.valueStore

    val keyboardHeightRepository: KeyboardHeightRepository
        get() = customStartInitHelper.getKeyboardHeightRepository()

    /**
     * This is the only state holder an implementer must supply, because the default getters and
     * setters in this interface store nothing of their own.
     */
    val customStartInitHelper: CustomStartInitHelper

    /**
     * The value comes from AppStateTracker and not from the helper, so it does not depend on
     * customStartInitHelper.
     */
    val currentActivity: Activity?
        get() = AppStateTracker.getCurrentActivity()

    fun getCommunityService(serviceName: String): CommunityService?

    fun setBackground(isBackground: Boolean) {
        // Only the flag changes here. backgroundTime is a separate helper field that callers must
        // update themselves.
        customStartInitHelper.isBackground = isBackground
    }

    fun hasBackground(): Boolean {
        return customStartInitHelper.isBackground
    }

    var backgroundTime: Long
        get() = customStartInitHelper.backgroundTime
        set(value) {
            customStartInitHelper.backgroundTime = value
        }

    fun getNormalString(@StringRes resId: Int): String {
        return realContext.getString(resId)
    }

    fun getFormatString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return realContext.getString(resId, *formatArgs)
    }

    fun getStringArray(@ArrayRes id: Int): Array<String> {
        return resource.getStringArray(id)
    }

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg formatArgs: Any): String {
        return resource.getQuantityString(id, quantity, *formatArgs)
    }

    val resource: Resources
        get() = realContext.resources
    /**
     * When the helper has no realContext, this falls back to the Application, so the string and
     * resource getters above always have a context to read from.
     */
    val realContext: Context
        get() = customStartInitHelper.realContext ?: realApplication

    fun hasAgreedUserAgreement(): Boolean {
        // If the key has never been stored, DataStore returns the given default of false, which
        // means "not agreed".
        return DataStore.get("key_agreed_user_agreement_v2", false)
    }

    fun initWebViewCache(){
    }

    /**
     * The user lives in the helper's mUserInfo field. isLoggedIn tests it for null, and logout
     * sets it to null, so a new login only needs to assign a UserInfo.
     */
    var loginUser: UserInfo?
        get() = customStartInitHelper.mUserInfo
        set(value) {
            customStartInitHelper.mUserInfo = value
        }

    val isLoggedIn: Boolean
        get() = loginUser != null

    fun logout() {
        loginUser = null
    }

    val globalPresenter: GlobalPresenter
    val productConfig: Config

    companion object {

        fun getGlobalPresenter()= getInstance().globalPresenter

        @Volatile
        private var _applicationScope: CoroutineScope? = null

        /**
         * Reads and writes lock on the companion. The first read creates a MainScope and caches
         * it. After a set, every later read returns the assigned scope instead.
         */
        var applicationScope: CoroutineScope
            get() = synchronized(this) {
                _applicationScope ?: MainScope().also { _applicationScope = it }
            }
            set(value) = synchronized(this) {
                _applicationScope = value
            }

        /**
         * In the code shown, only newInstanceForSDK assigns this field, and each call replaces the
         * previous instance.
         */
        lateinit var instance: BaseApp

        /**
         * The lateinit property already compiles to a JVM getInstance(), so this function is
         * renamed to avoid a signature clash. Java callers see it as requireInstance.
         */
        @JvmName("requireInstance")
        fun getInstance(): BaseApp = instance

        /**
         * Call this first to avoid the exception that getInstance throws before newInstanceForSDK
         * has run.
         */
        val isInitialized: Boolean
            get() = ::instance.isInitialized

        fun newInstanceForSDK(
            helper: CustomStartInitHelper,
            config: Config,
            communityService: CommunityService?,
            getGlobalPresenter: () -> GlobalPresenter
        ) {
            // The DataStore's startup initializer, run here if androidx.startup's provider has not run it yet.
            AppInitializer.getInstance(helper.application).initializeComponent(DataStoreModuleInitializer::class.java)
            // The anonymous instance holds the arguments it was given. getGlobalPresenter is
            // invoked on every read of globalPresenter, and its result is never cached.
            instance = object : BaseApp {

                override val customStartInitHelper: CustomStartInitHelper
                    get() = helper

                // serviceName is ignored, so every name returns the same communityService,
                // including null if that was what was passed.
                override fun getCommunityService(serviceName: String): CommunityService? {
                    return communityService
                }

                override val globalPresenter: GlobalPresenter
                    get() = getGlobalPresenter()

                override val productConfig: Config
                    get() = config
            }
        }
    }
}
