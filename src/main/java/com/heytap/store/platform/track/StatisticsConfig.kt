/*
 * Built only through Builder: set a context, optionally enable reporting (off by default), then
 * call binder() to get the config.
 */
package com.heytap.store.platform.track

import android.content.Context

/** Set-up of an analytics channel: the context and whether reports are sent. */
class StatisticsConfig private constructor(val context: Context, val reportEnable: Boolean) {

    class Builder {
        private var context: Context? = null
        private var reportEnable = false

        fun context(context: Context) = apply { this.context = context }
        fun reportEnable(enable: Boolean) = apply { this.reportEnable = enable }
        /**
         * Throws IllegalArgumentException when context() was never called.
         */
        fun binder(): StatisticsConfig =
            StatisticsConfig(context ?: throw IllegalArgumentException("StatisticsConfig needs a context"), reportEnable)
    }
}
