/*
 * Sets up language switching at startup with itself as the listener, then loads region data and
 * after that URL data.
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.base.core.widget.resources.LanguageHelper
import com.heytap.store.util.RegionHelper
import com.heytap.store.util.UrlHelper
import java.util.Locale

/**
 * 初始化配置语言切换的辅助类
 */
class LanguageApplicationInitializer : ApplicationInitializer,
    LanguageHelper.OnLanguageChangeListener {

    override fun initialize(application: Application) {
        LanguageHelper.init(application, this)
        //初始化地区信息
        RegionHelper.get().initData()
        //初始化地址信息
        UrlHelper.get().initData()
    }

    /**
     * Nothing is cached when the locale changes, and the default language is the system default
     * Locale.
     */
    override fun onCacheLanguageLocale(locale: Locale) {}

    override fun onLoadDefaultLanguage(): Locale = Locale.getDefault()

    companion object : ApplicationInitializerCreator<LanguageApplicationInitializer> {
        // Each call makes a new initializer; the parameter map is ignored.
        override fun createInitializer(parameter: Map<String, Any?>) = LanguageApplicationInitializer()
    }
}
