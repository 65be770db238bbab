/*
 * Runs AnalyticsHelper's two setup calls in order at start; the private constructor leaves the
 * companion creator, which ignores its parameter map, as the only way to build one.
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.util.AnalyticsHelper

/**
 * Starts the NearX tracking of the current store (RegionHelper re-runs it when the store changes)
 * and the Firebase client id.
 */
class AnalyticsInitializer private constructor() : ApplicationInitializer {

    override fun initialize(application: Application) {
        AnalyticsHelper.initNearXAnalyze(application)
        AnalyticsHelper.initClientId()
    }

    companion object : ApplicationInitializerCreator<AnalyticsInitializer> {
        override fun createInitializer(parameter: Map<String, Any?>) = AnalyticsInitializer()
    }
}
