/*
 * Initializer whose initialize body is empty; the private constructor leaves the companion creator
 * as the only source of instances, and it ignores the parameter map.
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator

class ServiceApplicationInitializer private constructor() : ApplicationInitializer {

    override fun initialize(application: Application) {

    }

    companion object : ApplicationInitializerCreator<ServiceApplicationInitializer> {

        override fun createInitializer(parameter: Map<String, Any?>): ServiceApplicationInitializer {
            return ServiceApplicationInitializer()
        }

    }

}
