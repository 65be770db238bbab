/*
 * Builds the same chain as HttpCommonProcessor minus the final error-toast step, so errors are
 * still logged; the first five steps keep the same order, which decides what each later step
 * receives.
 */
package com.heytap.store.base.core.processor

import com.heytap.store.base.core.rx.RxFilter
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxObservableInterceptor

/**
 *    无 Toast
 */
class HttpCommonWithoutToastProcessor<T> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable.compose(RxFilter.mallResProcessor())
                .compose(RxFilter.tokenErrorProcessor())
                .compose(RxFilter.accessTokenRetryProcessor())
                .compose(RxFilter.mustUpdateVersionProcessor())
                .compose(RxTransformer.errorLoggerProcessor())
    }

}
