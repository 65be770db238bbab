/*
 * Returns the Application from ContextGetterUtils as a plain Context.
 */
package com.heytap.store.platform.tools

import android.content.Context

object ContextUtils {
    fun getAppContext(): Context = ContextGetterUtils.getApp()
}
