/*
 * Lets one Observable-based transfer serve all five RxJava stream types: each apply converts
 * upstream to Observable, runs transfer, then converts back; transfer is read per apply call.
 */
package io.rxjava.transformer.transfer

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.CompletableTransformer
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.MaybeTransformer
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer
import org.reactivestreams.Publisher

interface RxTransformerTransfer<T, R> : ObservableTransformer<T, R>, SingleTransformer<T, R>,
    FlowableTransformer<T, R>, MaybeTransformer<T, R>, CompletableTransformer {

    var transfer: RxObservableTransfer<T, R>

    /**
     * Items are dropped; only completion or error reaches the Completable.
     */
    override fun apply(upstream: Completable): CompletableSource =
        transfer.applyTransfer(upstream.toObservable())
            .ignoreElements()

    /**
     * Takes the first item, or completes empty if transfer emits none.
     */
    override fun apply(upstream: Maybe<T>): MaybeSource<R> =
        transfer.applyTransfer(upstream.toObservable()).firstElement()

    override fun apply(upstream: Observable<T>): ObservableSource<R> =
        transfer.applyTransfer(upstream)

    /**
     * If transfer emits nothing, the Single fails with NoSuchElementException.
     */
    override fun apply(upstream: Single<T>): SingleSource<R> =
        transfer.applyTransfer(upstream.toObservable()).firstOrError()

    /**
     * Observable has no backpressure, so BUFFER queues items without bound until requested.
     */
    override fun apply(upstream: Flowable<T>): Publisher<R> =
        transfer.applyTransfer(upstream.toObservable()).toFlowable(BackpressureStrategy.BUFFER)
}
