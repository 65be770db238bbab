/*
 * Registers app-wide default header and footer views for SmartRefreshLayout, so pull-to-refresh
 * and load-more use the app's own loading views.
 */
package com.heytap.store.context.initializer

import android.app.Application
import com.heytap.store.base.core.initializer.ApplicationInitializer
import com.heytap.store.base.core.initializer.ApplicationInitializerCreator
import com.heytap.store.businessbase.viewmodel.LoadMoreLoadingVModel
import com.heytap.store.businessbase.viewmodel.RefreshLoadingVModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class SmartRefreshApplicationInitializer : ApplicationInitializer {

    companion object : ApplicationInitializerCreator<SmartRefreshApplicationInitializer> {
        override fun createInitializer(parameter: Map<String, Any?>): SmartRefreshApplicationInitializer {
            return SmartRefreshApplicationInitializer()
        }
    }

    override fun initialize(application: Application) {

        // These creators are set statically on SmartRefreshLayout, so one call covers every
        // layout. The layout argument is ignored and only the context is used.
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            LoadMoreLoadingVModel(context = context)
        }

        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            RefreshLoadingVModel(context = context)
        }
    }
}
