/*
 * Chains the shared handling for mall responses: the response check, token errors, access-token
 * retry, error logging and an error toast. Retry comes after the token-error step, so those errors
 * still reach it, and logging and the toast only see errors that retry did not resolve.
 */
package com.heytap.store.http.processor

import com.heytap.store.util.rx.accessTokenRetryProcessor
import com.heytap.store.util.rx.mallResProcessor
import com.heytap.store.util.rx.tokenErrorProcessor
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxObservableInterceptor

class HttpCommonProcessor<T> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable.compose(mallResProcessor<T>())
            .compose(tokenErrorProcessor())
            .compose(accessTokenRetryProcessor())
            .compose(RxTransformer.errorLoggerProcessor())
            .compose(RxTransformer.errorToastProcessor())
    }
}
