/*
 * Sets the shared instance and activity tracking before any initializer runs, so initializers can
 * already call get() and use ActivityHelper. Initializers are kept in a LinkedHashMap keyed by
 * name, which keeps a key's first position even when its initializer is replaced.
 */
package com.heytap.store.base.core

import android.app.Application
import com.heytap.store.base.core.activitylifecycle.ActivityHelper
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.platform.tools.LogUtils

/**
 * Base Application of the shop: subclasses add their initializers in [applicationInitializer];
 * [onCreate] runs them in that order. A failing initializer is logged and the start goes on.
 */
open class StoreBaseApplication : Application() {

    private val initializers = LinkedHashMap<String, ApplicationInitializer>()

    companion object {
        private lateinit var instance: StoreBaseApplication

        // Throws UninitializedPropertyAccessException if called before onCreate has run.
        @JvmStatic
        fun get(): StoreBaseApplication = instance
    }

    /** Adds (creator class name, initializer); a second one from the same creator replaces the first. */
    fun addInitializer(initializer: Pair<String, ApplicationInitializer>) {
        initializers[initializer.first] = initializer.second
    }

    open fun applicationInitializer() {
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        ActivityHelper.bindLifecycle(this)
        applicationInitializer()
        for ((name, initializer) in initializers) {
            try {
                initializer.initialize(this)
            } catch (e: Exception) {
                LogUtils.e("StoreBaseApplication", "initializer $name failed", e)
            }
        }
    }
}
