/*
 * On process start, runs AppInitializer and then RouterHelper setup with this application.
 */
package com.heytap.store.order

import android.app.Application
import com.heytap.store.b.a.AppInitializer
import com.heytap.store.platform.htrouter.a.d.RouterHelper

class TempApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppInitializer.initialize(this)
        RouterHelper.setup(this)

    }
}
