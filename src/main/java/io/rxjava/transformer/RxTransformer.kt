/*
 * Entry points that turn an Observable-level transfer or interceptor into a transformer usable
 * with compose on any RxJava stream type, plus ready-made error logging and error toast
 * transformers.
 */
package io.rxjava.transformer

import io.rxjava.transformer.interceptor.RxInterceptor
import io.rxjava.transformer.interceptor.RxObservableInterceptor
import io.rxjava.transformer.processor.ErrorLoggerProcessor
import io.rxjava.transformer.processor.ErrorToastProcessor
import io.rxjava.transformer.transfer.RxObservableTransfer
import io.rxjava.transformer.transfer.RxTransfer

object RxTransformer {
    @JvmStatic
    fun <T> wrap(transfer: RxObservableInterceptor<T>) = RxInterceptor(transfer)

    @JvmStatic
    fun <T, R> wrap(transfer: RxObservableTransfer<T, R>) = RxTransfer(transfer)

    @JvmStatic
    fun <T> errorLoggerProcessor() = wrap(ErrorLoggerProcessor<T>())

    @JvmStatic
    fun <T> errorToastProcessor() = wrap(ErrorToastProcessor<T>())
}
