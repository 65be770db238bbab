/*
 * Maps an Observable of T to an Observable of R.
 */
package io.rxjava.transformer.transfer

import io.reactivex.Observable

interface RxObservableTransfer<T, R> {

    fun applyTransfer(observable: Observable<T>): Observable<R>
}
