/*
 * Holds the confirm label and the bottom padding for the country picker dialog, both set once in
 * init. The label comes from the routed AppService's country strings and falls back to an empty
 * string when the service or response is missing. Padding stays 0 below Android 15. From Android
 * 15 on, gesture navigation gives 8 and button navigation gives the navigation bar height.
 */
package com.heytap.store.viewmodel

import android.os.Build
import androidx.databinding.ObservableField
import com.heytap.store.base.core.util.BarUtils
import com.heytap.store.businessbase.response.LocalStringTranslateResponse
import com.heytap.store.businessbase.services.AppService
import com.heytap.store.context.AppContext
import com.heytap.store.platform.htrouter.launcher.business.HTAliasRouter
import com.heytap.store.platform.mvvm.BaseViewModel

class DialogCountryPickerVModel :BaseViewModel() {
    val pickerConfirm = ObservableField<String>()
    private val appService: AppService? by lazy {
        HTAliasRouter.getInstance().getService(AppService::class.java)
    }

    var paddingBottom = ObservableField<Int>(0)

    init {
        val country: LocalStringTranslateResponse? = appService?.getCountry()
        pickerConfirm.set(country?.confirm ?: "")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            if (BarUtils.isGestureNavigationEnabled(AppContext.me())) {
                paddingBottom.set(8)
            } else {
                paddingBottom.set(BarUtils.getNavigationBarHeight())
            }
        }
    }
}
