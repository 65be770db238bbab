/*
 * Base store activity that applies ScreenOrientationHelper's orientation both when the parent asks
 * for a change and after every configuration change. It also prepares restored state before the
 * parent's onCreate runs.
 */
package com.heytap.store.base.core.activity

import android.content.res.Configuration
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.heytap.store.businessbase.utils.ScreenOrientationHelper
import com.heytap.store.platform.mvvm.BaseViewModel
import kotlin.system.exitProcess

/**
 * 商城基类 Activity
 * @param VM ViewModel
 * @param T Binding
 */
abstract class OppoStoreBaseActivity<VM : BaseViewModel?, T : ViewDataBinding?> : StoreBaseActivity<VM, T>() {
    override fun changeScreenOrientation() {
        ScreenOrientationHelper.applyOrientation(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            // Runs before super.onCreate, so the restored Bundle already carries the activity's
            // class loader when the parent reads it.
            FixFragmentHelper().intercept(this, savedInstanceState)
            super.onCreate(savedInstanceState)
        } catch (e: Exception) {
            // Any exception here, including one thrown from super.onCreate, ends the process with
            // status 0 instead of propagating.
            e.printStackTrace()
            exitProcess(0)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ScreenOrientationHelper.applyOrientation(this)
    }
}
