/*
 * Initializer that enables Stetho with its default settings for the given Application. The private
 * constructor means instances come only from the companion's createInitializer, which ignores its
 * parameter map and returns a new object each call.
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.facebook.stetho.Stetho
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator

class DebugToolsApplicationInitializer private constructor() : ApplicationInitializer {

    override fun initialize(application: Application) {
        Stetho.initializeWithDefaults(application)
    }

    companion object : ApplicationInitializerCreator<DebugToolsApplicationInitializer> {

        override fun createInitializer(parameter: Map<String, Any?>): DebugToolsApplicationInitializer {
            return DebugToolsApplicationInitializer()
        }

    }

}
