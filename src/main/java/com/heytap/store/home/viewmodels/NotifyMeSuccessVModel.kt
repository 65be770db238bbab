/*
 * Exposes data-bound title, description and button text, each set once at construction from
 * AppService's localized strings; a missing service or string holder leaves the field null.
 * coverUrl stays empty until a caller sets it.
 */
package com.heytap.store.home.viewmodels

import androidx.databinding.ObservableField
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel

class NotifyMeSuccessVModel: BaseViewModel() {

    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    val title = ObservableField<String>()
    val des = ObservableField<String>()
    val sureButtonText = ObservableField<String>()
    var coverUrl = ObservableField<String>()

    init {
        title.set(appService?.localString?.subscribed)
        des.set(appService?.localString?.sendNotification)
        sureButtonText.set(appService?.localString?.gotIt)
    }
}
