/*
 * Fallback service with an empty init and every IEnvService member left at its default.
 */
package com.platform.usercenter.mcbasic.provider

import android.content.Context

class SystemDeviceServiceImplDefault : IEnvServiceProvider {
    override fun init(context: Context) = Unit
}
