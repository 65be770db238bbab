/*
 * Builds an RxJava error Consumer that logs the throwable's message under the given tag, then
 * prints its stack trace.
 */
@file:JvmName("RxAction")

package com.heytap.usercenter.rx

import com.heytap.store.platform.tools.LogUtils

import io.reactivex.functions.Consumer

fun errorPrint(tag: String): Consumer<Throwable> {
    return Consumer { errorThrowable ->
        LogUtils.e("errorThrowable:$tag:${errorThrowable.message}")
        errorThrowable.printStackTrace()
    }
}
