/*
 * Opens EasyDataStore under the same name as the SharedPreUtil file; the private constructor
 * leaves the companion creator, which ignores its parameters, as the only way to build one.
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.heytap.store.base.core.datastore.EasyDataStore
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.base.core.sp.SharedPreUtil

/**
 * Opens the app's key-value store first, so the initializers after it can read and write it; the
 * values of the older SharedPreferences file are migrated into it on first access.
 */
class CacheApplicationInitializer private constructor() : ApplicationInitializer {

    override fun initialize(application: Application) {
        EasyDataStore.init(application, SharedPreUtil.SP_NAME)
    }

    companion object : ApplicationInitializerCreator<CacheApplicationInitializer> {
        override fun createInitializer(parameter: Map<String, Any?>) = CacheApplicationInitializer()
    }
}
