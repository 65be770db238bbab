/*
 * Adds an error side effect: prints the stack trace, then passes the error to the throwable
 * callback and its message to the logger; the error still continues downstream.
 */
package io.rxjava.transformer.processor

import io.reactivex.Observable
import io.rxjava.RxHelper
import io.rxjava.transformer.interceptor.RxObservableInterceptor

class ErrorLoggerProcessor<T> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> =
        observable.doOnError { throwable ->
            throwable.printStackTrace()
            RxHelper.get().throwable?.invoke(throwable)
            RxHelper.get().logger?.invoke("ErrorLoggerProcessor:error:${throwable.message}")
        }
}
