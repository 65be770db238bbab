/*
 * Registers app-wide default header and footer factories so that each SmartRefreshLayout created
 * afterwards gets the app's own loading views.
 */
package com.heytap.store.helper

import com.heytap.store.businessbase.viewmodel.LoadMoreLoadingVModel
import com.heytap.store.businessbase.viewmodel.RefreshLoadingVModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout

object SmartRefreshHelper{
    /**
     * This only affects layouts built after it runs, so call it before any refresh layout is
     * inflated.
     */
    fun initSmartRefresh(){
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            LoadMoreLoadingVModel(context)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            RefreshLoadingVModel(context)
        }
    }
}
