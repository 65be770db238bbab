/*
 * Hooks library setup into AndroidX App Startup. Create runs MicroficheApp.initialize with the
 * context and logs success, and dependencies makes the framework run GlideParamsInitializer first.
 */
package com.oplus.microfiche.initializer

import android.content.Context
import androidx.startup.Initializer
import com.oplus.community.GlideParamsInitializer
import com.oplus.community.logger.LogUtils
import com.oplus.microfiche.internal.MicroficheApp

class MicroficheAppInitializer : Initializer<Unit> {

    companion object {
        const val TAG = "MicroficheAppInitializer"
    }

    override fun create(context: Context) {
        // Must run before anything reads MicroficheApp.applicationContext.
        MicroficheApp.initialize(context)
        LogUtils.i(TAG, "MicroficheApp initialization successful")
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf(
            GlideParamsInitializer::class.java
        )
    }
}
