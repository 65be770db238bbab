/*
 * Watches a stream for OnePlusAuthorizationException and posts a token-error event on RxBus,
 * leaving the items unchanged.
 */
package com.heytap.store.base.core.processor

import com.heytap.store.base.core.http.error.Errors
import com.heytap.store.base.core.rxbus.RxBus
import io.reactivex.Observable
import io.rxjava.transformer.interceptor.RxObservableInterceptor

/**
 * 解析Token失效
 */
class HttpUserTokenErrorProcessor<T : Any> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable
            .doOnError { throwable ->
                if (throwable is Errors.OnePlusAuthorizationException) {
                    // doOnError only observes, so the same exception still reaches downstream
                    // subscribers after this event.
                    RxBus.get().sendEvent("rx_event_token_error", "")
                }
            }
    }
}
