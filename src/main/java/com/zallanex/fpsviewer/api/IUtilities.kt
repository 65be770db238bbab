/*
 * Shared helpers: a main-thread Handler, the Application stored via setApplication,
 * millisecond-to-date text, and stack formatting given a skip count.
 */
package com.zallanex.fpsviewer.api

import android.app.Application
import android.os.Handler
import com.zallanex.fpsviewer.transfer.ITransfer

interface IUtilities : ITransfer {
    fun mainHandler(): Handler
    fun application(): Application
    fun setApplication(application: Application)
    fun ms2Date(ms: Long): String
    fun traceToString(skipStackCount: Int, stackArray: Array<Any>): String
}
