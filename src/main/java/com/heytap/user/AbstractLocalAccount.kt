package com.heytap.user

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Base account that keeps the current value in a BehaviorSubject and exposes it as an Observable.
 *
 * @param <T>
 */
abstract class AbstractLocalAccount<out T> : ILocalAccount<T> {
    /**
     * A BehaviorSubject replays its latest value, so new subscribers get the current account at
     * once.
     */
    protected var dataBehavior: BehaviorSubject<@UnsafeVariance T> = BehaviorSubject.create()
    override fun toObservable(): Observable<@UnsafeVariance T> {
        // Buffers every emission rather than dropping any when a subscriber is slow.
        return dataBehavior.toFlowable(BackpressureStrategy.BUFFER).toObservable()
    }
}
