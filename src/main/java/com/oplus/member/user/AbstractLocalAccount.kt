/*
 * Base account that keeps the current value in a BehaviorSubject and publishes it as a throttled
 * stream; login, logout and updateUser only defer to the interface defaults.
 */
package com.oplus.member.user

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

abstract class AbstractLocalAccount<T : Any> : ILocalAccount<T> {
    protected var dataBehavior: BehaviorSubject<T> = BehaviorSubject.create()

    override fun login(data: T) {
        super.login(data)
    }

    override fun logout(isRemoveCookies: Boolean?) {
        super.logout(isRemoveCookies)
    }

    /**
     * Subscribers first get the latest stored value; after that, throttleFirst passes only the
     * first value in each 500 ms window and drops the rest.
     */
    override fun toObservable(): Observable<T> = dataBehavior.toFlowable(BackpressureStrategy.BUFFER)
        .throttleFirst(500, TimeUnit.MILLISECONDS).toObservable()

    override fun updateUser(data: T) {
        super.updateUser(data)
    }
}
