/*
 * The Hilt application entry point. When the class is first loaded, its companion copies each
 * static field of this module's BuildConfig into the same-named field of the shared config
 * BuildConfig by reflection. onCreate then installs the dispatcher before base startup runs.
 */
package com.heytap.store.context

import com.heytap.store.businessbase.dispatcher.Dispatcher
import com.heytap.store.dispatcher.DispatcherImpl
import com.heytap.store.`in`.BuildConfig

import dagger.hilt.android.HiltAndroidApp

import java.lang.reflect.Field

@HiltAndroidApp
class MallAppContext: Hilt_MallAppContext() {
    companion object {
        init {
            // Copy this module's BuildConfig values into the shared config BuildConfig
            try {
                val isDebug = BuildConfig.DEBUG
                val declaredFields: Array<Field> = BuildConfig::class.java.declaredFields
                declaredFields.forEach {
                    try {
                        it.isAccessible = true
                        // Fields are static, so get reads them with a null receiver, and Doubles
                        // are truncated to Int, so 2.9 becomes 2.
                        var any: Any? = it.get(null)
                        if (any is Double) {
                            any = (any).toInt()
                        }
                        val declaredField =
                            com.heytap.store.config.BuildConfig::class.java.getDeclaredField(it.name)
                        declaredField.isAccessible = true
                        declaredField[null] = any
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    override fun onCreate() {
        // Installed before super.onCreate so the dispatcher is already set when base
        // initialization runs.
        Dispatcher.setDispatcher(DispatcherImpl())
        super.onCreate()
    }

}
