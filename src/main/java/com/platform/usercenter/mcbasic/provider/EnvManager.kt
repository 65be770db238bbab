/*
 * Wraps the IEnvService found at an ARouter route and passes every member on to it. One shared
 * instance is built lazily on first access.
 */
package com.platform.usercenter.mcbasic.provider

import android.util.Log

import com.alibaba.android.arouter.launcher.ARouter
import com.platform.usercenter.mctools.McBaseApp

class EnvManager(
    service: IEnvService
) : IEnvService by service {

    init {
        Log.d("EnvManager", "service = $service")
    }

    companion object {
        @JvmStatic
        fun getInstance(): EnvManager = instance

        @get:JvmName("instance")
        val instance: EnvManager by lazy {
            // ARouter has to be initialised before navigation, so it is set up here when instance
            // is first read.
            ARouter.init(McBaseApp.getContext())
            val service =
                ARouter.getInstance().build("/mock/provider/SystemDevice/DEBUG").navigation()
            // If navigation gives null or a non-IEnvService, SystemDeviceServiceImplDefault is
            // used instead, so every flag reads false.
            EnvManager(service as? IEnvService ?: SystemDeviceServiceImplDefault())
        }
    }
}
