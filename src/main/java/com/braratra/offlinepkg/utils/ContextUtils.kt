/*
 * Holds one Context, preferring the given context's applicationContext. Both getters throw if read
 * before init(), because the field is lateinit.
 */
package com.braratra.offlinepkg.utils

import android.content.Context

/**
 * The application context, set once by OfflinePkgManager.init.
 */
object ContextUtils {
    private lateinit var context: Context

    val applicationContext: Context
        @JvmName("applicationContext") get() = context

    fun getApplicationContext(): Context = context

    fun init(context: Context) {
        this.context = context.applicationContext ?: context
    }
}
