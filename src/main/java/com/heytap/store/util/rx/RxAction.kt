/*
 * Builds an Rx error consumer that logs the tag and message, then prints the stack trace.
 */
@file:JvmName("RxAction")

package com.heytap.store.util.rx

import com.heytap.store.platform.tools.LogUtils
import io.reactivex.functions.Consumer

fun errorPrint(tag: String) = Consumer<Throwable> {
    LogUtils.e("errorThrowable:$tag:${it.message}")
    it.printStackTrace()
}
