/*
 * Uses the same chain as the common mall processor, but the first step is the order-specific
 * response check rather than the mall one. Token-error handling, access-token retry, error logging
 * and the error toast follow in the same order.
 */
package com.heytap.store.http.processor

import com.heytap.store.util.rx.accessTokenRetryProcessor
import com.heytap.store.util.rx.orderResProcessor
import com.heytap.store.util.rx.tokenErrorProcessor
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxObservableInterceptor

class HttpOrderListProcessor<T> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable.compose(orderResProcessor<T>())
            .compose(tokenErrorProcessor())
            .compose(accessTokenRetryProcessor())
            .compose(RxTransformer.errorLoggerProcessor())
            .compose(RxTransformer.errorToastProcessor())
    }
}
