/*
 * Base for the HTTP initializers: acting as its own creator, it hands back the same instance, and
 * its initialization applies the Retrofit setting through setting().
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import io.http.retrofit.RetrofitSetting

/**
 * 默认的网络配置
 */
abstract class HttpCoreApplicationInitializer : ApplicationInitializer,
    ApplicationInitializerCreator<HttpCoreApplicationInitializer>,
    RetrofitSetting {

    override fun createInitializer(parameter: Map<String, Any?>) = this

    override fun initialize(application: Application) {
        setting()
    }
}
