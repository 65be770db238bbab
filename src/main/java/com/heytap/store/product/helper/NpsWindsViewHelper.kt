/*
 * Decides whether the NPS popup is enabled by asking the router-provided AppService whether this
 * is the India store app.
 */
package com.heytap.store.product.helper

import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter

/**
 * 用途：nps弹窗的控制
 */
class NpsWindsViewHelper {

    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    /**
     * 是否开启：仅印度区印度本地评估
     * */
    fun isOpenNps(): Boolean {
        // A missing service compares as false, so the popup stays off.
        return appService?.isIndiaStoreApp() == true
    }

}
