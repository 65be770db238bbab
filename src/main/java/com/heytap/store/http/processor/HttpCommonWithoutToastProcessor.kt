/*
 * Applies the same chain as the common mall processor, without the error toast: the response
 * check, token errors, access-token retry and error logging. Failures are logged but not shown to
 * the user, and retry still runs before logging.
 */
package com.heytap.store.http.processor

import com.heytap.store.util.rx.accessTokenRetryProcessor
import com.heytap.store.util.rx.mallResProcessor
import com.heytap.store.util.rx.tokenErrorProcessor
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxObservableInterceptor

class HttpCommonWithoutToastProcessor<T> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable.compose(mallResProcessor<T>())
            .compose(tokenErrorProcessor())
            .compose(accessTokenRetryProcessor())
            .compose(RxTransformer.errorLoggerProcessor())
    }
}
