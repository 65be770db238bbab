package com.heytap.store.http.processor

import com.heytap.store.util.rx.RxFilter
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxObservableInterceptor

class HttpCommonWithoutToastProcessor<T> : RxObservableInterceptor<T> {

    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        // Same chain as the common processor without the toast step, so errors are logged but not
        // shown.
        return observable.compose(RxFilter.mallResProcessor<T>())
            .compose(RxFilter.tokenErrorProcessor())
            .compose(RxFilter.accessTokenRetryProcessor())
            .compose(RxTransformer.errorLoggerProcessor())
    }
}
