/*
 * Applies six shared transformers in a fixed order, ending with error logging and an error toast;
 * each compose wraps the previous result, so later steps receive errors as the earlier ones left
 * them.
 */
package com.heytap.store.base.core.processor

import com.heytap.store.base.core.rx.RxFilter
import io.reactivex.Observable
import io.rxjava.transformer.RxTransformer
import io.rxjava.transformer.interceptor.RxObservableInterceptor

class HttpCommonProcessor<T> : RxObservableInterceptor<T> {


    override fun applyInterceptor(observable: Observable<T>): Observable<T> {
        return observable.compose(RxFilter.mallResProcessor())
                .compose(RxFilter.tokenErrorProcessor())
                .compose(RxFilter.accessTokenRetryProcessor())
                .compose(RxFilter.mustUpdateVersionProcessor())
                .compose(RxTransformer.errorLoggerProcessor())
                .compose(RxTransformer.errorToastProcessor())
    }

}
