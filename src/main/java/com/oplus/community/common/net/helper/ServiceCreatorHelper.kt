/*
 * Static access to the shared ServiceCreator, plus a shortcut that clears its cookies.
 */
package com.oplus.community.common.net.helper

import com.oplus.community.common.BaseApp
import com.oplus.community.common.Config
import com.oplus.community.common.net.ServiceCreator

/**
 * The process-wide ServiceCreator, made on first use from the installed BaseApp and its Config.
 */
object ServiceCreatorHelper {

    /**
     * Looked up on every read and never cached here; whether the same instance comes back is up to
     * ServiceCreator.getInstance.
     */
    val serviceCreator: ServiceCreator
        get() = ServiceCreator.getInstance(BaseApp.instance.realApplication, Config.getInstance())

    /**
     * The JvmName keeps this function from clashing on the JVM with the property's getter,
     * getServiceCreator.
     */
    @JvmName("serviceCreatorInstance")
    fun getServiceCreator(): ServiceCreator = serviceCreator

    fun cleanCookie() {
        serviceCreator.cleanCookie()
    }
}
