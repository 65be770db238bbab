/*
 * Transfer that keeps the element type; implementers write only applyInterceptor, which
 * applyTransfer forwards to.
 */
package io.rxjava.transformer.interceptor

import io.reactivex.Observable
import io.rxjava.transformer.transfer.RxObservableTransfer

interface RxObservableInterceptor<T> : RxObservableTransfer<T, T> {

    override fun applyTransfer(observable: Observable<T>) = applyInterceptor(observable)

    fun applyInterceptor(observable: Observable<T>): Observable<T>
}
