/*
 * Moves downstream delivery to the Android main thread, so the error handler runs there too; a
 * non-empty message goes to toast and the error to throwable, and the error keeps propagating.
 */
package io.rxjava.transformer.processor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.rxjava.RxHelper
import io.rxjava.transformer.interceptor.RxObservableInterceptor

class ErrorToastProcessor<T> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> =
        observable.observeOn(AndroidSchedulers.mainThread()).doOnError {
            val message = it.message
            // Null or empty messages skip both callbacks, including the throwable one.
            if (!message.isNullOrEmpty()) {
                RxHelper.get().toast?.invoke(it.message ?: "")
                RxHelper.get().throwable?.invoke(it)
            }
        }
}
