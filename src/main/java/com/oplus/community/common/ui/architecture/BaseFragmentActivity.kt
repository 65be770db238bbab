/*
 * Activity that hosts a single fragment. Subclasses name the container id, the fragment class and
 * its arguments, and afterInitView places that fragment on first creation.
 */
package com.oplus.community.common.ui.architecture

import android.os.Bundle
import androidx.annotation.IdRes

/**
 * Activity class to display a [BaseFragment].
 */
abstract class BaseFragmentActivity : BaseGlobalNoticesActivity() {

    @IdRes
    abstract fun getContainerId(): Int

    abstract fun getFragmentClass(): Class<out BaseFragment<*>>

    abstract fun getBundle(): Bundle?

    override fun afterInitView(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .setReorderingAllowed(true)
                .replace(
                    getContainerId(),
                    getFragmentClass(),
                    getBundle()
                ).commitNow()
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }
}
