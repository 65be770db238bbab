/*
 * Creates an error consumer that logs the throwable under a tag. When the device is online, it
 * also reports the message and the full stack trace.
 */
package com.heytap.store.base.core.rx

import com.heytap.store.base.core.datareport.helper.ReportDataHelper
import com.heytap.store.platform.tools.ContextGetterUtils
import com.heytap.store.platform.tools.LogUtils
import com.heytap.store.platform.tools.NetworkUtils
import io.reactivex.functions.Consumer
import java.io.PrintWriter
import java.io.StringWriter

object RxAction {
    @JvmStatic
    fun errorPrint(tag: String): Consumer<Throwable> {
        return Consumer { e ->
            LogUtils.e("errorThrowable:$tag:${e.message}")
            // The stack trace is printed into a StringWriter so it can be sent as a string in the
            // report.
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            e.printStackTrace(printWriter)
            // The log line is always written, but the report is sent only when a network
            // connection is present.
            if (NetworkUtils.isNetworkConnected(ContextGetterUtils.getApp())) {
                ReportDataHelper.reportRxActionError(tag, e.message.toString(), writer.toString())
            }
        }
    }
}
