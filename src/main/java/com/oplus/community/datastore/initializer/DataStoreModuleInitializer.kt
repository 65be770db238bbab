/*
 * An androidx.startup initializer with no dependencies. When the startup library runs create, it
 * passes the context to DataStoreModuleApp.initialize, which keeps only the application context.
 */
package com.oplus.community.datastore.initializer

import android.content.Context
import androidx.startup.Initializer

class DataStoreModuleInitializer : Initializer<Unit> {
    // 当前组件没有依赖
    override fun dependencies(): List<Class<out Initializer<*>>> = ArrayList()

    override fun create(context: Context) {
        DataStoreModuleApp.initialize(context)
    }

    companion object {
        const val TAG = "DataStoreModuleInitializer"
    }
}
