/*
 * Application base that registers its start-up initializers after the parent's: Stetho debug tools
 * only in debug builds, then the service initializer.
 */
package com.heytap.store.context

import com.heytap.store.base.core.StoreBaseApplication
import com.heytap.store.config.BuildConfig
import com.heytap.store.context.initializer.DebugToolsApplicationInitializer
import com.heytap.store.context.initializer.ServiceApplicationInitializer

abstract class AppCoreContext : StoreBaseApplication() {

    override fun applicationInitializer() {
        super.applicationInitializer()

        if (BuildConfig.DEBUG) {
            addInitializer(DebugToolsApplicationInitializer.create())
        }
        addInitializer(ServiceApplicationInitializer.create())

    }
}
